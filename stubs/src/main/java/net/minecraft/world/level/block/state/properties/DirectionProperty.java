// Stand-in for the game's DirectionProperty: a named property with the directions it allows.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public record DirectionProperty(String name, List<Direction> values) {
}
