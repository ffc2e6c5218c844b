/*
 * Defines a table block that faces one of the horizontal directions, owns a
 * DeconstructionTableBlockEntity, and opens a DeconstructionTableMenu when used. Placement stores
 * a direction in FACING, and every state uses the same fixed SHAPE. Use on the server side passes
 * the provider from m_7246_ to NetworkHooks.openScreen. When the table is replaced by a different
 * block, the block entity's items are scattered into the world before the base removal runs.
 */
package org.valnevel.tinkers_reposession.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;
import org.valnevel.tinkers_reposession.block.entity.DeconstructionTableBlockEntity;
import org.valnevel.tinkers_reposession.menu.DeconstructionTableMenu;

public class DeconstructionTableBlock extends Block implements EntityBlock {
    private static final Component CONTAINER_TITLE = Component.m_237115_("container.tinkers_reposession.deconstruction_table");
    /**
     * FACING must be declared in m_7926_ before the constructor or m_5573_ can set it; otherwise
     * m_61124_ throws for an unknown property.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    // Table top resting on four legs at the corners
    private static final VoxelShape SHAPE = Shapes.m_83124_(Block.m_49796_(0.0, 9.0, 0.0, 16.0, 11.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 3.0, 9.0, 3.0), Block.m_49796_(0.0, 0.0, 13.0, 3.0, 9.0, 16.0), Block.m_49796_(13.0, 0.0, 13.0, 16.0, 9.0, 16.0), Block.m_49796_(13.0, 0.0, 0.0, 16.0, 9.0, 3.0));

    public DeconstructionTableBlock(Properties properties) {
        super(properties);
        // The default state faces NORTH. This is the state used until m_5573_ picks a direction at
        // placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The placement context's direction is passed through m_122424_ before it is stored, so
        // the table's FACING is derived from where the placer looks rather than copied from it.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Every state returns the same shape, so the outline never rotates with FACING. Because
        // the four legs are identical 3 by 3 squares, rotation would not change it anyway.
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed table gets its own block entity. That block entity holds the slots that
        // m_6810_ later drops.
        return new DeconstructionTableBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // A screen is opened only when f_46443_ is false and the player is a ServerPlayer. The pos
        // is also sent to openScreen for the receiving side.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, this.m_7246_(state, level, pos), pos);
        }
        // The result is chosen from the same f_46443_ flag, so the two sides return different
        // InteractionResult values for one click.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // The menu gets the player's inventory and a ContainerLevelAccess bound to this level and
        // pos, but no reference to the block entity's container. containerId is supplied by the
        // screen-opening call.
        return new SimpleMenuProvider((containerId, playerInventory, player) -> new DeconstructionTableMenu(containerId, playerInventory, ContainerLevelAccess.m_39289_(level, pos)), CONTAINER_TITLE);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Items are dropped and super runs only when newState's block fails the m_60713_ check. A
        // change that keeps this block, such as a new FACING, skips both, and the block entity and
        // its items stay.
        if (!state.m_60713_(newState.m_60734_())) {
            // The block entity is fetched before super runs, because the base removal can discard
            // the block entity at pos.
            BlockEntity blockEntity = level.m_7702_(pos);
            // If no matching block entity is present, nothing is dropped, but removal still
            // continues.
            if (blockEntity instanceof DeconstructionTableBlockEntity table) {
                table.dropContents(level, pos);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}
