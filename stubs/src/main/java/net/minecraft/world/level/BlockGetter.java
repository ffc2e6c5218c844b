// Stand-in for the game's BlockGetter: what a block's shape may look at.
package net.minecraft.world.level;

public interface BlockGetter {
}
