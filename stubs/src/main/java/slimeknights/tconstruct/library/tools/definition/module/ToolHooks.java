// Stand-in for Tinkers' Construct's ToolHooks: the hook that lists a tool's parts.
package slimeknights.tconstruct.library.tools.definition.module;

import java.util.List;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.part.IToolPart;

public final class ToolHooks {
    public static final Hook<ToolPartsHook> TOOL_PARTS = new Hook<>(ToolPartsHook.class);

    public record Hook<T>(Class<T> type) {
    }

    public interface ToolPartsHook {
        List<IToolPart> getParts(ToolDefinition definition);
    }
}
