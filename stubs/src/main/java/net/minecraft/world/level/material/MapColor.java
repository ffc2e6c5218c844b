// Stand-in for the game's MapColor.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283825_ = new MapColor();
}
