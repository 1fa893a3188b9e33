/*
 * Maps a fixed set of public static settings to and from a nested IntermediaryCompound tree for
 * the Botania part of the configuration. serializePart reads the current static values and builds
 * a fresh tree whose root holds "enable", "content" and "balance". deserializePart walks the same
 * key paths and overwrites each static field with what it finds. Every static field is shared
 * state: deserializePart writes it, serializePart reads it, and so do other classes. Because each
 * lookup falls back to the field's current value, running deserializePart and then serializePart
 * produces a tree with every key filled, including keys the input lacked.
 */
package by.lanvinex.mwicontent.botania;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryArray;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryPrimitive;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances carry no state of their own, since every setting is static. Any two instances read and
 * write the same fields, and a load through one is seen through all of them.
 */
public class ContentBotaniaConfig implements BasicPartedConfigPart<IntermediaryCompound> {

	//BASIC
	public static boolean ENABLED = true;

	//CONTENT
	public static boolean ENABLE_flowerMidgardSunflower = true;
	public static boolean ENABLE_flowerHelheimWeed = true;
	public static boolean ENABLE_flowerAsgardDandelion = true;
	public static boolean ENABLE_flowerFeistyPoisonIvy = true;
	public static boolean ENABLE_flowerCeliaFlos = true;
	public static boolean ENABLE_flowerFlowey = true;
	public static boolean ENABLE_blockMidgardManaPool = true;
	public static boolean ENABLE_blockHelheimManaPool = true;
	public static boolean ENABLE_blockAsgardManaPool = true;
	public static boolean ENABLE_blockMidgardManaSpreader = true;
	public static boolean ENABLE_blockHelheimManaSpreader = true;
	public static boolean ENABLE_blockAsgardManaSpreader = true;
	public static boolean ENABLE_blockInfusionCatalystTable = true;
	public static boolean ENABLE_blockAlchemyCatalystTable = true;
	public static boolean ENABLE_blockWitcheryCatalystTable = true;
	public static boolean ENABLE_blockMultiFlower = true;

	//BALANCE
	public static int FLOWER_CELIA_FLOS_TICKRATE = 20;

	/**
	 * These six capacities are stored under balance.flowers.capacity with snake_case keys such as
	 * "midgard_sunflower". The attached description calls this the mana buffer each flower can
	 * hold.
	 */
	public static int FLOWER_CAPACITY_MIDGARDSUNFLOWER = 70000;
	public static int FLOWER_CAPACITY_HELHEIMWEED = 140000;
	public static int FLOWER_CAPACITY_ASGARDDANDELION = 200000;
	public static int FLOWER_CAPACITY_FEISTYPOISONIVY = 50000;
	public static int FLOWER_CAPACITY_CELIAFLOS = 50000;
	public static int FLOWER_CAPACITY_FLOWEY = 1000000;

	/**
	 * Only four flowers have gentimings and generation entries. Feisty Poison Ivy and Celia Flos
	 * have a capacity but no entry in either group.
	 */
	public static int FLOWER_GENTIMINGS_MIDGARDSUNFLOWER = 10;
	public static int FLOWER_GENTIMINGS_HELHEIMWEED= 10;
	public static int FLOWER_GENTIMINGS_ASGARDDANDELION = 10;
	public static int FLOWER_GENTIMINGS_FLOWEY = 10;

	/**
	 * These are stored under balance.flowers.generation, using the same flower keys as gentimings
	 * so the two groups stay paired.
	 */
	public static int FLOWER_GENERATION_MIDGARDSUNFLOWER = 70000;
	public static int FLOWER_GENERATION_HELHEIMWEED = 140000;
	public static int FLOWER_GENERATION_ASGARDDANDELION = 200000;
	public static int FLOWER_GENERATION_FLOWEY = 1000000;

	/**
	 * Each pool capacity must fit in an int. The largest default, 500000000, is about a quarter of
	 * Integer.MAX_VALUE (2147483647).
	 */
	public static int MANA_POOL_MIDGARD_CAPACITY = 100000000;
	public static int MANA_POOL_HELHEIM_CAPACITY = 200000000;
	public static int MANA_POOL_ASGARD_CAPACITY = 500000000;

	/**
	 * These are stored under balance.manaspreaders.capacity with keys "midgard", "helheim" and
	 * "asgard".
	 */
	public static int MANA_SPREADER_MIDGARD_CAPACITY = 200000;
	public static int MANA_SPREADER_HELHEIM_CAPACITY = 400000;
	public static int MANA_SPREADER_ASGARD_CAPACITY = 600000;

	/**
	 * These two sit directly in the manaspreaders compound, next to the nested capacity group
	 * rather than inside it.
	 */
	public static int MANA_SPREADER_TICKS_BEFORE_LOSS = 120;
	/**
	 * This float is written as a float and read back with getFloat. Its description gives a range
	 * of 0.0 to 1.0, but deserializePart stores whatever value it reads.
	 */
	public static float MANA_SPREADER_LOSS_FACTOR = 0.05F;

	/**
	 * The three catalyst-table groups (tickrates, cycles, capacity) each use the keys "infusion",
	 * "alchemy" and "witchery".
	 */
	public static int CATALYST_TABLE_INFUSION_TICKRATE = 10;
	public static int CATALYST_TABLE_ALCHEMY_TICKRATE = 10;
	public static int CATALYST_TABLE_WITCHERY_TICKRATE = 10;

	/**
	 * The description on the "cycles" group says each update or run performs this many crafting
	 * cycles.
	 */
	public static int CATALYST_TABLE_INFUSION_CYCLES = 3;
	public static int CATALYST_TABLE_ALCHEMY_CYCLES = 3;
	public static int CATALYST_TABLE_WITCHERY_CYCLES = 3;

	public static int CATALYST_TABLE_INFUSION_CAPACITY = 50000;
	public static int CATALYST_TABLE_ALCHEMY_CAPACITY = 50000;
	public static int CATALYST_TABLE_WITCHERY_CAPACITY = 50000;

	/**
	 * This is written under the key "manaCapacity", not a name derived from the field.
	 */
	public static int MULTI_FLOWER_CAPACITY = 1000000;
	/**
	 * This is a double, so it is read back with getDouble, unlike the float loss factor of the
	 * spreaders.
	 */
	public static double MULTI_FLOWER_MANA_LOSS = 0.5;
	/**
	 * This list starts empty, so a first serialization writes an empty "blacklistedFlowers" array.
	 * deserializePart adds string entries to this same list object.
	 */
	public static List<String> MULTI_FLOWER_BLACKLIST = new ArrayList<>();
	/**
	 * The five speeds live under multi_flower.flower_speed. They are written in a different order
	 * than they are declared here; lookups go by key, so order does not matter. The attached
	 * description states that a smaller number means faster work.
	 */
	public static int MULTI_FLOWER_LOONIUM_SPEED = 100;
	public static int MULTI_FLOWER_ORECHID_SPEED = 100;
	public static int MULTI_FLOWER_MARIMORPHOSIS_SPEED = 2;
	public static int MULTI_FLOWER_EUCLIDAISY_SPEED = 400;
	public static int MULTI_FLOWER_HIVEACYNTH_SPEED = 200;

	/**
	 * Returns the constant label "Botania" and touches none of the static settings.
	 */
	public String getPartName() {
		return "Botania";
	}

	/**
	 * Builds a new tree on every call from the current static values. The three-argument append
	 * attaches description text to the key. The two-argument form writes only the value.
	 */
	@Override
	public IntermediaryCompound serializePart() {
		// The root gets three entries: "enable" first, "balance" last, and "content" between them.
		IntermediaryCompound compound = new IntermediaryCompound();
		compound.append("enable", ENABLED, "Включить интеграцию");
		// The key strings here must match those in deserializePart. If a key is renamed on only
		// one side, that value silently falls back to its current field value when loaded.
		IntermediaryCompound content = new IntermediaryCompound();
		content.append("flowerMidgardSunflower", ENABLE_flowerMidgardSunflower);
		content.append("flowerHelheimWeed", ENABLE_flowerHelheimWeed);
		content.append("flowerAsgardDandelion", ENABLE_flowerAsgardDandelion);
		content.append("flowerFeistyPoisonIvy", ENABLE_flowerFeistyPoisonIvy);
		content.append("flowerCeliaFlos", ENABLE_flowerCeliaFlos);
		content.append("flowerFlowey", ENABLE_flowerFlowey);
		content.append("blockMidgardManaPool", ENABLE_blockMidgardManaPool);
		content.append("blockHelheimManaPool", ENABLE_blockHelheimManaPool);
		content.append("blockAsgardManaPool", ENABLE_blockAsgardManaPool);
		content.append("blockMidgardManaSpreader", ENABLE_blockMidgardManaSpreader);
		content.append("blockHelheimManaSpreader", ENABLE_blockHelheimManaSpreader);
		content.append("blockAsgardManaSpreader", ENABLE_blockAsgardManaSpreader);
		content.append("blockInfusionCatalystTable", ENABLE_blockInfusionCatalystTable);
		content.append("blockAlchemyCatalystTable", ENABLE_blockAlchemyCatalystTable);
		content.append("blockWitcheryCatalystTable", ENABLE_blockWitcheryCatalystTable);
		content.append("blockMultiFlower", ENABLE_blockMultiFlower);
		compound.append("content", content, "Включение/выключение контента");

		// The balance subtree is built bottom-up: each child compound is filled and then appended
		// to its parent, and balance itself is attached to the root last.
		IntermediaryCompound balance = new IntermediaryCompound();

		// The flowers group mixes one scalar, the Celia Flos tickrate, with three nested
		// compounds: capacity, gentimings and generation.
		IntermediaryCompound flowers = new IntermediaryCompound();
		flowers.append("flower_celiaflos_tickrate", FLOWER_CELIA_FLOS_TICKRATE, "Тикрейт обновления Celia Flos, при ускорении семенем ускорение x2");
		IntermediaryCompound flowers_capacity = new IntermediaryCompound();
		flowers_capacity.append("midgard_sunflower", FLOWER_CAPACITY_MIDGARDSUNFLOWER);
		flowers_capacity.append("helheim_weed", FLOWER_CAPACITY_HELHEIMWEED);
		flowers_capacity.append("asgard_dandelion", FLOWER_CAPACITY_ASGARDDANDELION);
		flowers_capacity.append("feisty_poison_ivy", FLOWER_CAPACITY_FEISTYPOISONIVY);
		flowers_capacity.append("celia_flos", FLOWER_CAPACITY_CELIAFLOS);
		flowers_capacity.append("flowey", FLOWER_CAPACITY_FLOWEY);
		flowers.append("capacity", flowers_capacity, "Буфферное количество маны которое может вместить цветок\nИспользуется для выполнения операции, либо последующей передачи маны");
		IntermediaryCompound flowers_gentimings = new IntermediaryCompound();
		flowers_gentimings.append("midgard_sunflower", FLOWER_GENTIMINGS_MIDGARDSUNFLOWER);
		flowers_gentimings.append("helheim_weed", FLOWER_GENTIMINGS_HELHEIMWEED);
		flowers_gentimings.append("asgard_dandelion", FLOWER_GENTIMINGS_ASGARDDANDELION);
		flowers_gentimings.append("flowey", FLOWER_GENTIMINGS_FLOWEY);
		flowers.append("gentimings", flowers_gentimings, "Количество тиков, через которое цветок выдаст количество маны, указанное в generation");
		IntermediaryCompound flowers_generation = new IntermediaryCompound();
		flowers_generation.append("midgard_sunflower", FLOWER_GENERATION_MIDGARDSUNFLOWER);
		flowers_generation.append("helheim_weed", FLOWER_GENERATION_HELHEIMWEED);
		flowers_generation.append("asgard_dandelion", FLOWER_GENERATION_ASGARDDANDELION);
		flowers_generation.append("flowey", FLOWER_GENERATION_FLOWEY);
		flowers.append("generation", flowers_generation, "Количество маны, которое цветы генерируют раз в цикл тиков из gentimings");
		balance.append("flowers", flowers, "Настройки баланса цветов");

		// Pool capacities are appended straight under balance as "manapools_capacity", without a
		// wrapping pools group.
		IntermediaryCompound manapools_capacity = new IntermediaryCompound();
		manapools_capacity.append("midgard", MANA_POOL_MIDGARD_CAPACITY);
		manapools_capacity.append("helheim", MANA_POOL_HELHEIM_CAPACITY);
		manapools_capacity.append("asgard", MANA_POOL_ASGARD_CAPACITY);
		balance.append("manapools_capacity", manapools_capacity, "Количество маны, которое вмещают в себя бассейны маны");

		// The spreader group holds two scalars plus a nested "capacity" compound, mirroring the
		// read path.
		IntermediaryCompound manaspreaders = new IntermediaryCompound();
		manaspreaders.append("ticksBeforeLoss", MANA_SPREADER_TICKS_BEFORE_LOSS, "Количество тиков, которое должно пройти для того, что-бы мана в луче начала терятся");
		manaspreaders.append("lossFactor", MANA_SPREADER_LOSS_FACTOR, "Количество потерь маны в процентном соотношении за тик при потерях. Значения 0.0-1.0");
		IntermediaryCompound manaspreader_capacity = new IntermediaryCompound();
		manaspreader_capacity.append("midgard", MANA_SPREADER_MIDGARD_CAPACITY);
		manaspreader_capacity.append("helheim", MANA_SPREADER_HELHEIM_CAPACITY);
		manaspreader_capacity.append("asgard", MANA_SPREADER_ASGARD_CAPACITY);
		manaspreaders.append("capacity", manaspreader_capacity, "Количество маны, которое вмещают в себя распространители маны");
		balance.append("manaspreaders", manaspreaders, "Настройки баланса распространителей маны");

		// Each catalyst-table subgroup gets a description, while the individual values inside it
		// get none.
		IntermediaryCompound catalyst_tables = new IntermediaryCompound();
		IntermediaryCompound tickrates = new IntermediaryCompound();
		tickrates.append("infusion", CATALYST_TABLE_INFUSION_TICKRATE);
		tickrates.append("alchemy", CATALYST_TABLE_ALCHEMY_TICKRATE);
		tickrates.append("witchery", CATALYST_TABLE_WITCHERY_TICKRATE);
		catalyst_tables.append("tickrates", tickrates, "Настройка тикрейтов(скорости обновления/работы) столов");
		IntermediaryCompound cycles = new IntermediaryCompound();
		cycles.append("infusion", CATALYST_TABLE_INFUSION_CYCLES);
		cycles.append("alchemy", CATALYST_TABLE_ALCHEMY_CYCLES);
		cycles.append("witchery", CATALYST_TABLE_WITCHERY_CYCLES);
		catalyst_tables.append("cycles", cycles, "Настройка циклов крафта столов, за 1 обновление/работу делается n циклов крафта, которые настраиваются здесь");
		IntermediaryCompound capacity = new IntermediaryCompound();
		capacity.append("infusion", CATALYST_TABLE_INFUSION_CAPACITY);
		capacity.append("alchemy", CATALYST_TABLE_ALCHEMY_CAPACITY);
		capacity.append("witchery", CATALYST_TABLE_WITCHERY_CAPACITY);
		catalyst_tables.append("capacity", capacity, "Количество маны, которое вмещают в себя столы катализации");
		balance.append("catalyst_tables", catalyst_tables, "Настройки баланса столов катализации");

		// The multi-flower group combines two scalars, a nested speed compound and an array.
		IntermediaryCompound multi_flower = new IntermediaryCompound();
		multi_flower.append("manaCapacity", MULTI_FLOWER_CAPACITY);
		multi_flower.append("manaLoss", MULTI_FLOWER_MANA_LOSS);
		IntermediaryCompound multi_flower_speed = new IntermediaryCompound();
		multi_flower_speed.append("looniumSpeed", MULTI_FLOWER_LOONIUM_SPEED);
		multi_flower_speed.append("euclidaisySpeed", MULTI_FLOWER_EUCLIDAISY_SPEED);
		multi_flower_speed.append("hiveacynthSpeed", MULTI_FLOWER_HIVEACYNTH_SPEED);
		multi_flower_speed.append("marimorphosisSpeed", MULTI_FLOWER_MARIMORPHOSIS_SPEED);
		multi_flower_speed.append("orechidSpeed", MULTI_FLOWER_ORECHID_SPEED);
		multi_flower.append("flower_speed", multi_flower_speed, "Настройки скорости работы с определённым цветком. Чем меньше число, тем быстрее");
		// The array receives the blacklist strings in list order. An empty list yields an empty
		// array, which still gets written.
		IntermediaryArray blacklistedFlowers = new IntermediaryArray();
		MULTI_FLOWER_BLACKLIST.forEach(blacklistedFlowers::append);
		multi_flower.append("blacklistedFlowers", blacklistedFlowers);
		// This group is appended without description text, unlike the other balance groups.
		balance.append("multi_flower", multi_flower);

		compound.append("balance", balance, "Настройки баланса");
		return compound;
	}

	/**
	 * Returns false only for a null input, in which case no field changes. Any non-null compound
	 * returns true, even one with none of the expected keys.
	 */
	@Override
	public boolean deserializePart(IntermediaryCompound compound) {
		if (compound != null) {
			// Every getter receives the field's current value as its fallback. For example, if
			// "enable" is absent, ENABLED keeps its prior value, which is true if it was never
			// loaded before.
			ENABLED = compound.getBoolean("enable", ENABLED);
			// If "content" is missing, all 16 flags are left untouched. If it is present, each
			// flag is still read on its own, so a partial compound updates only the keys it
			// contains.
			IntermediaryCompound content = compound.getCompound("content");
			if (content != null) {
				ENABLE_flowerMidgardSunflower = content.getBoolean("flowerMidgardSunflower", ENABLE_flowerMidgardSunflower);
				ENABLE_flowerHelheimWeed = content.getBoolean("flowerHelheimWeed", ENABLE_flowerHelheimWeed);
				ENABLE_flowerAsgardDandelion = content.getBoolean("flowerAsgardDandelion", ENABLE_flowerAsgardDandelion);
				ENABLE_flowerFeistyPoisonIvy = content.getBoolean("flowerFeistyPoisonIvy", ENABLE_flowerFeistyPoisonIvy);
				ENABLE_flowerCeliaFlos = content.getBoolean("flowerCeliaFlos", ENABLE_flowerCeliaFlos);
				ENABLE_flowerFlowey = content.getBoolean("flowerFlowey", ENABLE_flowerFlowey);
				ENABLE_blockMidgardManaPool = content.getBoolean("blockMidgardManaPool", ENABLE_blockMidgardManaPool);
				ENABLE_blockHelheimManaPool = content.getBoolean("blockHelheimManaPool", ENABLE_blockHelheimManaPool);
				ENABLE_blockAsgardManaPool = content.getBoolean("blockAsgardManaPool", ENABLE_blockAsgardManaPool);
				ENABLE_blockMidgardManaSpreader = content.getBoolean("blockMidgardManaSpreader", ENABLE_blockMidgardManaSpreader);
				ENABLE_blockHelheimManaSpreader = content.getBoolean("blockHelheimManaSpreader", ENABLE_blockHelheimManaSpreader);
				ENABLE_blockAsgardManaSpreader = content.getBoolean("blockAsgardManaSpreader", ENABLE_blockAsgardManaSpreader);
				ENABLE_blockInfusionCatalystTable = content.getBoolean("blockInfusionCatalystTable", ENABLE_blockInfusionCatalystTable);
				ENABLE_blockAlchemyCatalystTable = content.getBoolean("blockAlchemyCatalystTable", ENABLE_blockAlchemyCatalystTable);
				ENABLE_blockWitcheryCatalystTable = content.getBoolean("blockWitcheryCatalystTable", ENABLE_blockWitcheryCatalystTable);
				ENABLE_blockMultiFlower = content.getBoolean("blockMultiFlower", ENABLE_blockMultiFlower);
			}
			// Each balance group is guarded separately, so a missing "flowers" group does not stop
			// pools, spreaders, tables or the multi flower from loading.
			IntermediaryCompound balance = compound.getCompound("balance");
			if (balance != null) {
				// The tickrate is read only when "flowers" exists, and each of its three nested
				// groups has its own null check.
				IntermediaryCompound flowers = balance.getCompound("flowers");
				if (flowers != null) {
					FLOWER_CELIA_FLOS_TICKRATE = flowers.getInteger("flower_celiaflos_tickrate", FLOWER_CELIA_FLOS_TICKRATE);
					IntermediaryCompound flowers_capacity = flowers.getCompound("capacity");
					if (flowers_capacity != null) {
						FLOWER_CAPACITY_MIDGARDSUNFLOWER = flowers_capacity.getInteger("midgard_sunflower", FLOWER_CAPACITY_MIDGARDSUNFLOWER);
						FLOWER_CAPACITY_HELHEIMWEED = flowers_capacity.getInteger("helheim_weed", FLOWER_CAPACITY_HELHEIMWEED);
						FLOWER_CAPACITY_ASGARDDANDELION = flowers_capacity.getInteger("asgard_dandelion", FLOWER_CAPACITY_ASGARDDANDELION);
						FLOWER_CAPACITY_FEISTYPOISONIVY = flowers_capacity.getInteger("feisty_poison_ivy", FLOWER_CAPACITY_FEISTYPOISONIVY);
						FLOWER_CAPACITY_CELIAFLOS = flowers_capacity.getInteger("celia_flos", FLOWER_CAPACITY_CELIAFLOS);
						FLOWER_CAPACITY_FLOWEY = flowers_capacity.getInteger("flowey", FLOWER_CAPACITY_FLOWEY);
					}
					IntermediaryCompound flowers_gentimings = flowers.getCompound("gentimings");
					if (flowers_gentimings != null) {
						FLOWER_GENTIMINGS_MIDGARDSUNFLOWER = flowers_gentimings.getInteger("midgard_sunflower", FLOWER_GENTIMINGS_MIDGARDSUNFLOWER);
						FLOWER_GENTIMINGS_HELHEIMWEED = flowers_gentimings.getInteger("helheim_weed", FLOWER_GENTIMINGS_HELHEIMWEED);
						FLOWER_GENTIMINGS_ASGARDDANDELION = flowers_gentimings.getInteger("asgard_dandelion", FLOWER_GENTIMINGS_ASGARDDANDELION);
						FLOWER_GENTIMINGS_FLOWEY = flowers_gentimings.getInteger("flowey", FLOWER_GENTIMINGS_FLOWEY);
					}
					IntermediaryCompound flowers_generation = flowers.getCompound("generation");
					if (flowers_generation != null) {
						FLOWER_GENERATION_MIDGARDSUNFLOWER = flowers_generation.getInteger("midgard_sunflower", FLOWER_GENERATION_MIDGARDSUNFLOWER);
						FLOWER_GENERATION_HELHEIMWEED = flowers_generation.getInteger("helheim_weed", FLOWER_GENERATION_HELHEIMWEED);
						FLOWER_GENERATION_ASGARDDANDELION = flowers_generation.getInteger("asgard_dandelion", FLOWER_GENERATION_ASGARDDANDELION);
						FLOWER_GENERATION_FLOWEY = flowers_generation.getInteger("flowey", FLOWER_GENERATION_FLOWEY);
					}
				}

				// This path must stay balance.manapools_capacity, matching serializePart, which
				// writes it directly under balance.
				IntermediaryCompound manapools_capacity = balance.getCompound("manapools_capacity");
				if (manapools_capacity != null) {
					MANA_POOL_MIDGARD_CAPACITY = manapools_capacity.getInteger("midgard", MANA_POOL_MIDGARD_CAPACITY);
					MANA_POOL_HELHEIM_CAPACITY = manapools_capacity.getInteger("helheim", MANA_POOL_HELHEIM_CAPACITY);
					MANA_POOL_ASGARD_CAPACITY = manapools_capacity.getInteger("asgard", MANA_POOL_ASGARD_CAPACITY);
				}

				IntermediaryCompound manaspreaders = balance.getCompound("manaspreaders");
				if (manaspreaders != null) {
					MANA_SPREADER_TICKS_BEFORE_LOSS = manaspreaders.getInteger("ticksBeforeLoss", MANA_SPREADER_TICKS_BEFORE_LOSS);
					// This uses getFloat to match the float written by serializePart. The value is
					// stored without any range check.
					MANA_SPREADER_LOSS_FACTOR = manaspreaders.getFloat("lossFactor", MANA_SPREADER_LOSS_FACTOR);
					IntermediaryCompound manaspreader_capacity = manaspreaders.getCompound("capacity");
					if (manaspreader_capacity != null) {
						MANA_SPREADER_MIDGARD_CAPACITY = manaspreader_capacity.getInteger("midgard", MANA_SPREADER_MIDGARD_CAPACITY);
						MANA_SPREADER_HELHEIM_CAPACITY = manaspreader_capacity.getInteger("helheim", MANA_SPREADER_HELHEIM_CAPACITY);
						MANA_SPREADER_ASGARD_CAPACITY = manaspreader_capacity.getInteger("asgard", MANA_SPREADER_ASGARD_CAPACITY);
					}
				}

				// The three table subgroups load independently. For example, a file with only
				// "cycles" changes the three cycle counts and leaves the tickrates and capacities
				// as they were.
				IntermediaryCompound catalyst_tables = balance.getCompound("catalyst_tables");
				if (catalyst_tables != null) {
					IntermediaryCompound tickrates = catalyst_tables.getCompound("tickrates");
					if (tickrates != null) {
						CATALYST_TABLE_INFUSION_TICKRATE = tickrates.getInteger("infusion", CATALYST_TABLE_INFUSION_TICKRATE);
						CATALYST_TABLE_ALCHEMY_TICKRATE = tickrates.getInteger("alchemy", CATALYST_TABLE_ALCHEMY_TICKRATE);
						CATALYST_TABLE_WITCHERY_TICKRATE = tickrates.getInteger("witchery", CATALYST_TABLE_WITCHERY_TICKRATE);
					}
					IntermediaryCompound cycles = catalyst_tables.getCompound("cycles");
					if (cycles != null) {
						CATALYST_TABLE_INFUSION_CYCLES = cycles.getInteger("infusion", CATALYST_TABLE_INFUSION_CYCLES);
						CATALYST_TABLE_ALCHEMY_CYCLES = cycles.getInteger("alchemy", CATALYST_TABLE_ALCHEMY_CYCLES);
						CATALYST_TABLE_WITCHERY_CYCLES = cycles.getInteger("witchery", CATALYST_TABLE_WITCHERY_CYCLES);
					}
					IntermediaryCompound capacity = catalyst_tables.getCompound("capacity");
					if (capacity != null) {
						CATALYST_TABLE_INFUSION_CAPACITY = capacity.getInteger("infusion", CATALYST_TABLE_INFUSION_CAPACITY);
						CATALYST_TABLE_ALCHEMY_CAPACITY = capacity.getInteger("alchemy", CATALYST_TABLE_ALCHEMY_CAPACITY);
						CATALYST_TABLE_WITCHERY_CAPACITY = capacity.getInteger("witchery", CATALYST_TABLE_WITCHERY_CAPACITY);
					}
				}

				IntermediaryCompound multi_flower = balance.getCompound("multi_flower");
				if (multi_flower != null) {
					MULTI_FLOWER_CAPACITY = multi_flower.getInteger("manaCapacity", MULTI_FLOWER_CAPACITY);
					// This uses getDouble because manaLoss was written as a double.
					MULTI_FLOWER_MANA_LOSS = multi_flower.getDouble("manaLoss", MULTI_FLOWER_MANA_LOSS);
					IntermediaryCompound multi_flower_speed = multi_flower.getCompound("flower_speed");
					if (multi_flower_speed != null) {
						MULTI_FLOWER_LOONIUM_SPEED = multi_flower_speed.getInteger("looniumSpeed", MULTI_FLOWER_LOONIUM_SPEED);
						MULTI_FLOWER_EUCLIDAISY_SPEED = multi_flower_speed.getInteger("euclidaisySpeed", MULTI_FLOWER_EUCLIDAISY_SPEED);
						MULTI_FLOWER_HIVEACYNTH_SPEED = multi_flower_speed.getInteger("hiveacynthSpeed", MULTI_FLOWER_HIVEACYNTH_SPEED);
						MULTI_FLOWER_ORECHID_SPEED = multi_flower_speed.getInteger("orechidSpeed", MULTI_FLOWER_ORECHID_SPEED);
						MULTI_FLOWER_MARIMORPHOSIS_SPEED = multi_flower_speed.getInteger("marimorphosisSpeed", MULTI_FLOWER_MARIMORPHOSIS_SPEED);
					}
					// If the array is missing, the blacklist list is left exactly as it was.
					IntermediaryArray arr = multi_flower.getArray("blacklistedFlowers");
					if (arr != null) {
						for (IntermediaryWrapper intermediaryWrapper : arr) {
							// This check guards the cast on the next line, so elements that are
							// not primitives are passed over instead of being cast.
							if (!intermediaryWrapper.isPrimitive()) continue;
							// Each string is added to the existing MULTI_FLOWER_BLACKLIST object,
							// in array order.
							MULTI_FLOWER_BLACKLIST.add(((IntermediaryPrimitive) intermediaryWrapper).getString());
						}
					}
				}
			}
			// Success is reported once the compound is non-null, whatever subset of keys it held.
			return true;
		}
		// This is reached only when the compound is null, and every static field keeps its
		// previous value.
		return false;
	}
}
