/*
 * Moves a respawning player who has no bed in their current dimension to 1.5, 65, 1.5 on the
 * starting island, but only in worlds of the Sky Block type.
 */
package com.quaroza.skyblock;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.util.ChunkCoordinates;

public class FMLEventHandlerSkyBlock
{
	@SubscribeEvent
	public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) 
	{
        // The world type is compared by reference with SkyBlock.skyBlockWorldType.
        if(!event.player.field_70170_p.field_72995_K && event.player.field_70170_p.func_72912_H().func_76067_t() == SkyBlock.skyBlockWorldType)
		{
            ChunkCoordinates bed = event.player.getBedLocation(event.player.field_71093_bK);
            // Without a bed, respawn on the starting island
            if(bed == null)
            {
            	event.player.func_70634_a(1.5D, 65.0D, 1.5D);
            }
		}
	}
}
