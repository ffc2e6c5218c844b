// Stand-in for the game's VoxelShape: boxes, each as min x, y, z and max x, y, z in blocks.
package net.minecraft.world.phys.shapes;

import java.util.List;

public record VoxelShape(List<double[]> boxes) {
}
