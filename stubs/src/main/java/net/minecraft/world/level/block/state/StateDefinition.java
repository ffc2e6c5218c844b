// Stand-in for the game's StateDefinition: the properties a block declares, and its first state.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public final class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) {
        this.any = any;
    }

    public S m_61090_() {
        return any;
    }

    public static final class Builder<O, S> {
        private final O owner;
        private final List<DirectionProperty> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(DirectionProperty... added) {
            properties.addAll(List.of(added));
            return this;
        }

        /** Each property starts at its first value. */
        public StateDefinition<O, S> create(BiFunction<O, Map<DirectionProperty, Direction>, S> factory) {
            // Only this one state is made; the game's StateDefinition makes a state for every
            // combination of property values.
            Map<DirectionProperty, Direction> values = new LinkedHashMap<>();
            properties.forEach(property -> values.put(property, property.values().get(0)));
            return new StateDefinition<>(factory.apply(owner, values));
        }
    }
}
