// Stand-in for the game's Player: a position, a view direction, an inventory, and the menu and screen it has open.
package net.minecraft.world.entity.player;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player {
    public final Level level;
    public double x;
    public double y;
    public double z;
    public Direction facing = Direction.NORTH;
    /** The menu open on the server. */
    public AbstractContainerMenu containerMenu;
    /** The screen open on the client, with the client's menu. */
    public AbstractContainerScreen<?> screen;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public double distanceToSqr(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.m_6877_(this);
        }
        containerMenu = null;
        screen = null;
    }
}
