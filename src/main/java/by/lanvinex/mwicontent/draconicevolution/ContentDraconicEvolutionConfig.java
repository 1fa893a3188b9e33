/*
 * Holds the Draconic Evolution integration settings as mutable static fields and converts them to
 * and from a nested IntermediaryCompound tree. serializePart writes the current field values under
 * the keys enable, content and balance.autokiller, and deserializePart reads those same keys back,
 * so a key renamed in one method must be renamed in the other. Because every read passes the
 * current field value as its fallback, a missing key leaves that setting at its initial or
 * previously loaded value.
 */
package by.lanvinex.mwicontent.draconicevolution;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryArray;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitive;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;
import by.lanvinex.basicfml.util.BlockCoord;

import java.util.ArrayList;
import java.util.List;

public class ContentDraconicEvolutionConfig implements BasicPartedConfigPart<IntermediaryCompound> {
	/**
	 * Six unit steps, one in each direction along x, y and z, giving the six face-adjacent
	 * neighbours of a block position.
	 */
	public static final BlockCoord[] NEIGHBOR_BLOCKS_OFFSETS = new BlockCoord[] {
			BlockCoord.of(-1, 0, 0),
			BlockCoord.of(1, 0, 0),
			BlockCoord.of(0, -1, 0),
			BlockCoord.of(0, 1, 0),
			BlockCoord.of(0, 0, -1),
			BlockCoord.of(0, 0, 1),
	};

	/**
	 * Master switch: when it is false, the client proxy returns before registering any renderer.
	 */
	public static boolean ENABLED = true;
	public static boolean ENABLE_blockEnergyTransceiver = true;
	public static boolean ENABLE_blockAutoKillerStuff = true;
	public static int AUTOKILLER_SELFCHECK = 300;
	public static int AUTOKILLER_SPAWNRATE_MIN = 20;
	public static int AUTOKILLER_SPAWNRATE_MAX = 200;
	public static int AUTOKILLER_SPAWNRATE_MOD = 15;
	public static int AUTOKILLER_XPCONTAINER_LEVELS = 100;
	public static int AUTOKILLER_MAX_CONNECTIONS = 6;
	public static float AUTOKILLER_ENDERDRAGON_HEART_CHANCE = -1F;
	public static float AUTOKILLER_ENDERDRAGON_FRAGMENT_CHANCE = -1F;
	public static List<String> AUTOKILLER_BLACKLISTED_ENTITIES = new ArrayList<>();


	public String getPartName() {
		return "DraconicEvolution";
	}

	@Override
	public IntermediaryCompound serializePart() {
		IntermediaryCompound compound = new IntermediaryCompound();
		compound.append("enable", ENABLED, "Включить интеграцию");

		IntermediaryCompound content = new IntermediaryCompound();
		content.append("blockEnergyTransceiver", ENABLE_blockEnergyTransceiver);
		content.append("blockAutoKillerStuff", ENABLE_blockAutoKillerStuff);
		compound.append("content", content, "Включение/выключение контента");

		IntermediaryCompound balance = new IntermediaryCompound();
		IntermediaryCompound autokiller = new IntermediaryCompound();
		autokiller.append("selfcheck_rate", AUTOKILLER_SELFCHECK, "Тикрейт проверки валидности спавнеров и автокиллеров на случай ошибок");
		autokiller.append("spawnrate_min", AUTOKILLER_SPAWNRATE_MIN, "Минимальный тикрейт, самая высокая скорость спавна");
		autokiller.append("spawnrate_max", AUTOKILLER_SPAWNRATE_MAX, "Максимальный тикрейт, самая медленная скорость спавна");
		autokiller.append("spawnrate_mod", AUTOKILLER_SPAWNRATE_MOD, "Модификатор ускорения спавнрейта, пересчитывается по: (min + (max - min) - mod * SHARPNESS_LVL)");
		autokiller.append("xpcontainer_levels", AUTOKILLER_XPCONTAINER_LEVELS, "Максимальный лвл опыта который вмещает в себя автокиллер");
		autokiller.append("max_connections", AUTOKILLER_MAX_CONNECTIONS, "Максимальное кол-во спавнеров которые могут быть подключены к автокиллеру");
		autokiller.append("drop_chance_dragon_heart", AUTOKILLER_ENDERDRAGON_HEART_CHANCE, "Шанс выпадения сердца дракона из драконика, -1 для того что-бы не спавнилось");
		autokiller.append("drop_chance_dragon_fragment", AUTOKILLER_ENDERDRAGON_FRAGMENT_CHANCE, "Шанс выпадения фрагмента из драконика, -1 для того что-бы не спавнилось");
		// The blacklist is copied into an array node entry by entry in list order, so an empty
		// list is written as an empty array.
		IntermediaryArray blacklistedEntities = new IntermediaryArray();
		AUTOKILLER_BLACKLISTED_ENTITIES.forEach(blacklistedEntities::append);
		autokiller.append("blacklisted_entities", blacklistedEntities, "Сущности которые не будет обрабатывать авто-киллер");
		balance.append("autokiller", autokiller, "Настройки автокиллера");
		compound.append("balance", balance, "Настройки баланса");

		return compound;
	}

	@Override
	public boolean deserializePart(IntermediaryCompound compound) {
		// A null tree counts as a failed load and changes no field; any other input returns true,
		// even when whole sections are missing.
		if (compound == null)
			return false;

		ENABLED = compound.getBoolean("enable", ENABLED);
		// A missing content section keeps both content switches as they were.
		IntermediaryCompound content = compound.getCompound("content");
		if (content != null) {
			ENABLE_blockEnergyTransceiver = content.getBoolean("blockEnergyTransceiver", ENABLE_blockEnergyTransceiver);
			ENABLE_blockAutoKillerStuff = content.getBoolean("blockAutoKillerStuff", ENABLE_blockAutoKillerStuff);
		}

		IntermediaryCompound balance = compound.getCompound("balance");
		if (balance != null) {
			IntermediaryCompound autokiller = balance.getCompound("autokiller");
			if (autokiller != null) {
				// Each setting falls back to its current value when its key is absent; apart from
				// xpcontainer_levels, values are stored as read with no range check.
				AUTOKILLER_SELFCHECK = autokiller.getInteger("selfcheck_rate", AUTOKILLER_SELFCHECK);
				AUTOKILLER_SPAWNRATE_MIN = autokiller.getInteger("spawnrate_min", AUTOKILLER_SPAWNRATE_MIN);
				AUTOKILLER_SPAWNRATE_MAX = autokiller.getInteger("spawnrate_max", AUTOKILLER_SPAWNRATE_MAX);
				AUTOKILLER_SPAWNRATE_MOD = autokiller.getInteger("spawnrate_mod", AUTOKILLER_SPAWNRATE_MOD);
				// Clamped to at least 1, so a stored 0 or -5 loads as 1, while larger values pass
				// through unchanged.
				AUTOKILLER_XPCONTAINER_LEVELS = Math.max(1, autokiller.getInteger("xpcontainer_levels", AUTOKILLER_XPCONTAINER_LEVELS));
				AUTOKILLER_MAX_CONNECTIONS = autokiller.getInteger("max_connections", AUTOKILLER_MAX_CONNECTIONS);
				AUTOKILLER_ENDERDRAGON_HEART_CHANCE = autokiller.getFloat("drop_chance_dragon_heart", AUTOKILLER_ENDERDRAGON_HEART_CHANCE);
				AUTOKILLER_ENDERDRAGON_FRAGMENT_CHANCE = autokiller.getFloat("drop_chance_dragon_fragment", AUTOKILLER_ENDERDRAGON_FRAGMENT_CHANCE);
				IntermediaryArray arr = autokiller.getArray("blacklisted_entities");
				// Cleared before the array is checked, so an autokiller section without
				// blacklisted_entities ends with an empty blacklist, whereas a missing autokiller
				// section leaves the old list intact.
				AUTOKILLER_BLACKLISTED_ENTITIES.clear();
				if (arr != null) {
					for (IntermediaryWrapper intermediaryWrapper : arr) {
						// Nested arrays or compounds inside the list are skipped rather than
						// failing the load.
						if (!intermediaryWrapper.isPrimitive())
							continue;
						// A number or boolean entry is read in its string form.
						AUTOKILLER_BLACKLISTED_ENTITIES.add(((IntermediaryPrimitive) intermediaryWrapper).getString());
					}
				}
			}
		}

		return true;
	}
}
