// Stand-in for Tinkers' Construct's IToolStackView: what a tool stack tells of itself.
package slimeknights.tconstruct.library.tools.nbt;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public interface IToolStackView {
    ToolDefinition getDefinition();

    MaterialNBT getMaterials();

    int getCurrentDurability();

    StatsNBT getStats();
}
