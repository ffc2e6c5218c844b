// Stand-in for the game's BlockState: a block with a value for each property it declares, equal by value.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public record BlockState(Block block, Map<DirectionProperty, Direction> values) {
    /**
     * Builds a new state on each call, where the game returns one of the block's precomputed
     * states.
     */
    public BlockState m_61124_(DirectionProperty property, Direction value) {
        if (!values.containsKey(property) || !property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property.name() + " to " + value + ": not a property of this block or not one of its values");
        }
        Map<DirectionProperty, Direction> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public Direction getValue(DirectionProperty property) {
        return values.get(property);
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public Block m_60734_() {
        return block;
    }
}
