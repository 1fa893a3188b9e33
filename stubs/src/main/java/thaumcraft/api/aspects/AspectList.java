// Stand-in for Thaumcraft 4's AspectList: an aspect -> amount map.
package thaumcraft.api.aspects;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;

public class AspectList {
	public LinkedHashMap<Aspect, Integer> aspects = new LinkedHashMap<>();

	public int visSize() {
		int total = 0;
		for (int amount : aspects.values()) total += amount;
		return total;
	}

	public Aspect[] getAspectsSorted() {
		Aspect[] sorted = aspects.keySet().toArray(new Aspect[0]);
		Arrays.sort(sorted, Comparator.nullsLast(Comparator.comparing(Aspect::getTag)));
		return sorted;
	}

	public int getAmount(Aspect key) {
		Integer amount = aspects.get(key);
		return amount == null ? 0 : amount;
	}

	public AspectList remove(Aspect key, int amount) {
		int left = getAmount(key) - amount;
		if (left <= 0) aspects.remove(key);
		else aspects.put(key, left);
		return this;
	}

	public AspectList add(Aspect aspect, int amount) {
		aspects.put(aspect, getAmount(aspect) + amount);
		return this;
	}

	public AspectList add(AspectList in) {
		for (Aspect aspect : in.aspects.keySet()) add(aspect, in.getAmount(aspect));
		return this;
	}
}
