// Stand-in for Applied Energistics 2's FlippableIcon: only what this mod uses.
package appeng.client.texture;

import net.minecraft.util.IIcon;

public class FlippableIcon implements IIcon {
	private final IIcon original;

	public FlippableIcon(IIcon o) {
		original = o;
	}

	@Override
	public float func_94209_e() {
		return original.func_94209_e();
	}

	@Override
	public float func_94212_f() {
		return original.func_94212_f();
	}

	@Override
	public float func_94206_g() {
		return original.func_94206_g();
	}

	@Override
	public float func_94210_h() {
		return original.func_94210_h();
	}
}
