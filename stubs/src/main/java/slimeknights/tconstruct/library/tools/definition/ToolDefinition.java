// Stand-in for Tinkers' Construct's ToolDefinition: a tool's parts, through its hook, and its max durability.
package slimeknights.tconstruct.library.tools.definition;

import java.util.List;

import slimeknights.tconstruct.library.tools.definition.module.ToolHooks;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public record ToolDefinition(List<IToolPart> parts, int durability) {
    /** The definition's implementation of a hook; this stand-in has only the part list. */
    public <T> T getHook(ToolHooks.Hook<T> hook) {
        return hook.type().cast((ToolHooks.ToolPartsHook) definition -> definition.parts());
    }
}
