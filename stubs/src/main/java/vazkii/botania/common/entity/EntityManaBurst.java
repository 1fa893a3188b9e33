// Stand-in for Botania's EntityManaBurst: a burst set up from its spreader's aim; its flight is not rebuilt.
package vazkii.botania.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import vazkii.botania.api.internal.IManaBurst;
import vazkii.botania.common.block.tile.mana.TileSpreader;

public class EntityManaBurst extends Entity implements IManaBurst {
	private final boolean fake;
	private ItemStack sourceLens;
	private int color, mana, startingMana, minManaLoss;
	private float manaLossPerTick, gravity;

	// Starts at the spreader's centre, moving 0.2 blocks a tick where rotationX and rotationY
	// (pitch) aim it: the burst's yaw is -(rotationX + 90), so rotationX 0 fires west.
	public EntityManaBurst(TileSpreader spreader, boolean fake) {
		super(spreader.func_145831_w());
		this.fake = fake;
		func_70107_b(spreader.field_145851_c + 0.5, spreader.field_145848_d + 0.5, spreader.field_145849_e + 0.5);
		double yaw = Math.toRadians(spreader.rotationX), pitch = Math.toRadians(spreader.rotationY);
		setMotion(-Math.cos(yaw) * Math.cos(pitch) * 0.2, Math.sin(pitch) * 0.2, Math.sin(yaw) * Math.cos(pitch) * 0.2);
	}

	public void setSourceLens(ItemStack lens) {
		sourceLens = lens;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setMana(int mana) {
		this.mana = mana;
	}

	public void setStartingMana(int mana) {
		startingMana = mana;
	}

	public void setMinManaLoss(int minManaLoss) {
		this.minManaLoss = minManaLoss;
	}

	public int getMana() {
		return mana;
	}

	public int getStartingMana() {
		return startingMana;
	}

	public int getMinManaLoss() {
		return minManaLoss;
	}

	public float getManaLossPerTick() {
		return manaLossPerTick;
	}

	public void setManaLossPerTick(float mana) {
		manaLossPerTick = mana;
	}

	public void setGravity(float gravity) {
		this.gravity = gravity;
	}

	public boolean isFake() { return fake; }

	public void setMotion(double x, double y, double z) {
		field_70159_w = x;
		field_70181_x = y;
		field_70179_y = z;
	}
}
