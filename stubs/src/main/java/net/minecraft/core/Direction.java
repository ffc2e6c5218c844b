// Stand-in for the game's Direction: the four horizontal ones, in opposite pairs.
package net.minecraft.core;

public enum Direction {
    NORTH, SOUTH, WEST, EAST;

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }
}
