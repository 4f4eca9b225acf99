/*
 * Teleporter that ignores the requested coordinates and puts the entity at 1.5, newY, 1.5 with the
 * given yaw; the other overrides only return constants or do nothing, so no portal is searched for
 * or built.
 */
package com.quaroza.skyblock;

import net.minecraft.entity.Entity;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class SimpleTeleporter extends Teleporter 
{
    private final WorldServer worldServer;

    public SimpleTeleporter(WorldServer world)
    {
        super(world);
        this.worldServer = world;
    }

    // Places the entity at a fixed spot instead of searching for or building a portal
    @Override
    public void func_77185_a(Entity entity, double x, double y, double z, float rotationYaw)
    {
    	double newY = 65.0D;

        // A provider value of -1 or 1 raises y to 67, and any other value keeps 65.
        if(worldServer.field_73011_w.field_76574_g == -1 || worldServer.field_73011_w.field_76574_g == 1)
        {
        	newY = 67.0D;
        }
        // Pitch is kept from the entity itself.
        entity.func_70012_b(1.5D, newY, 1.5D, rotationYaw, entity.field_70125_A);
    }
    
    
    @Override
    public boolean func_77184_b(Entity entity, double x, double y, double z, float rotationYaw)
    {
    	return false;
    }

    @Override
    public boolean func_85188_a(Entity entity)
    {
        return true;
    }
    
    @Override
	public void func_85189_a(long time)
    {
    	
	}
}
