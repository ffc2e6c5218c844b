// Stand-in for the game's NBT tag type.
package net.minecraft.nbt;

public interface Tag {
}
