// Stand-in for Minecraft 1.7.10's EntityPlayer: world, dimension, position and beds by dimension.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class EntityPlayer {
    public World field_70170_p;
    public int field_71093_bK;
    public double posX, posY, posZ;
    public final Map<Integer, ChunkCoordinates> beds = new HashMap<>();

    public ChunkCoordinates getBedLocation(int dimension) {
        return beds.get(dimension);
    }

    /**
     * Only stores the coordinates, unlike Minecraft, which also updates the client.
     */
    public void func_70634_a(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }
}
