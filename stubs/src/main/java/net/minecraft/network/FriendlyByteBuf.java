// Stand-in for the game's FriendlyByteBuf: the extra data sent with an opened menu, here the block's position.
package net.minecraft.network;

import net.minecraft.core.BlockPos;

public record FriendlyByteBuf(BlockPos readBlockPos) {
}
