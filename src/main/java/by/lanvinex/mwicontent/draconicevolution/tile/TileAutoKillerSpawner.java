package by.lanvinex.mwicontent.draconicevolution.tile;

import by.lanvinex.basicfml.tileentity.TileEntitySynchronizable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Auto killer spawner: the name of the mob it holds and how many it yields per cycle (1 to 5, the
 * core tier). Both are saved and sent to the client, where the mob is built for the renderer.
 */
public class TileAutoKillerSpawner extends TileEntitySynchronizable {

	private String spawnableEntity;
	private int spawnsAmount = 1;
	/**
	 * Built from the mob name whenever the tile data is read; null while no mob is set.
	 */
	public Entity spawnableEntityObj;

	public String getSpawnableEntity() {
		return spawnableEntity;
	}

	public int getSpawnsAmount() {
		return spawnsAmount;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		if (spawnableEntity != null)
			tag.func_74778_a("entity", spawnableEntity);
		tag.func_74768_a("spawns", spawnsAmount);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		spawnableEntity = tag.func_74764_b("entity") ? tag.func_74779_i("entity") : null;
		spawnsAmount = tag.func_74762_e("spawns");
		spawnableEntityObj = spawnableEntity == null ? null : EntityList.func_75620_a(spawnableEntity, field_145850_b);
	}
}
