/*
 * Holds the Thaumcraft integration settings as public static mutable fields that other classes
 * read directly, as the client proxy does with ENABLED and the per-block flags. serializePart
 * builds a nested IntermediaryCompound tree: "enable", a "content" section of block switches, and
 * a "balance" section with "matrixStabilizer" and "advanced_alchemy_furnace" subsections. Most
 * entries carry a description string. deserializePart reads the same keys back, passing each
 * field's current value as the fallback, so the field initializers serve as defaults until a
 * loaded config replaces them.
 */
package by.lanvinex.mwicontent.thaumcraft;

import by.lanvinex.basicfml.configv2.BasicPartedConfigPart;
import by.lanvinex.basicfml.configv2.intermediary.IntermediaryCompound;

public class ContentThaumcraftConfig implements BasicPartedConfigPart<IntermediaryCompound> {
	/**
	 * Master switch: when false, the client proxy returns before registering any renderer,
	 * whatever the per-block flags say.
	 */
	public static boolean ENABLED = true;
	public static boolean ENABLE_blockMatrixStabilizer = true;
	public static boolean ENABLE_blockAdvancedAlchemyFurnace = true;
	
	/**
	 * Neither written nor read as a config key; deserializePart derives it from the two stabilizer
	 * tickrates.
	 */
	public static boolean MATRIX_STABILIZER_USE_MAIN_TICKRATE = false;
	public static int MATRIX_STABILIZER_TICKRATE = 4;
	public static int MATRIX_STABILIZER_SPEED = 2;
	
	public static int MATRIX_STABILIZER_SEARCH_TICKRATE = 40;
	public static int MATRIX_STABILIZER_SEARCH_RADIUS = 3;
	public static int MATRIX_STABILIZER_LIMIT = 4;
	
	/**
	 * Stabilization contributed per stabilizer; DESTABILIZATION_VALUE is the per-stabilizer
	 * penalty the config text describes for asymmetric placement.
	 */
	public static float MATRIX_STABILIZER_STABILIZATION_VALUE = 4.0F;
	public static float MATRIX_STABILIZER_DESTABILIZATION_VALUE = 1.0F;
	
	public static int ADV_ALCHEMY_FURNACE_TICKRATE = 10;
	public static int ADV_ALCHEMY_FURNACE_MAX_VIS = 1500;
	public static int ADV_ALCHEMY_FURNACE_MAX_HEAT = 1500;
	
	/**
	 * Written and read under the key "aspect_consumtion", and both methods must keep that exact
	 * spelling for the value to round-trip.
	 */
	public static int ADV_ALCHEMY_FURNACE_ASPECT_CONSUMPTION = 75;
	
	public static float ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_FIRE = 1.0f;
	public static float ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_WATER = 0.75f;
	public static float ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_ENTROPY = 2.0f;
	
	/**
	 * Configured per the descriptions as multi-item processing per cycle, capped by the heat
	 * threshold below.
	 */
	public static boolean ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING = false;
	public static int ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING_HEAT_THRESHOLD = 500;
	
	public String getPartName() {
		return "Thaumcraft";
	}
	
	@Override
	public IntermediaryCompound serializePart() {
		IntermediaryCompound compound = new IntermediaryCompound();
		compound.append("enable", ENABLED, "Включить интеграцию");
		{
			IntermediaryCompound content = new IntermediaryCompound();
			content.append("blockMatrixStabilizer", ENABLE_blockMatrixStabilizer);
			content.append("blockAdvancedAlchemyFurnace", ENABLE_blockAdvancedAlchemyFurnace);
			compound.append("content", content, "Включение/выключение контента");
		}
		{
			IntermediaryCompound balance = new IntermediaryCompound();
			{
				IntermediaryCompound matrixStabilizer = new IntermediaryCompound();
				matrixStabilizer.append("tickrate", MATRIX_STABILIZER_TICKRATE, "Тикрейт циклов вычитания аспектов, n тиков = 1 цикл");
				matrixStabilizer.append("speed", MATRIX_STABILIZER_SPEED, "Скорость вычитания аспектов(лучше менять это базируясь на тикрейте)");
				matrixStabilizer.append("search_tickrate", MATRIX_STABILIZER_SEARCH_TICKRATE, "Тикрейт поиска матрицы");
				matrixStabilizer.append("search_radius", MATRIX_STABILIZER_SEARCH_RADIUS, "Радиус поиска матрицы");
				matrixStabilizer.append("limit", MATRIX_STABILIZER_LIMIT, "Лимит стабилизаторов для 1 матрицы");
				matrixStabilizer.append("stabilization_value", MATRIX_STABILIZER_STABILIZATION_VALUE, "Стабилизация от 1 стабилизатора");
				matrixStabilizer.append("destabilization_value", MATRIX_STABILIZER_DESTABILIZATION_VALUE, "Дестабилизация от 1 стабилизатора, в случае если стабилизаторы стоят не симметрично");
				balance.append("matrixStabilizer", matrixStabilizer, "Настройки баланса стабилизаторов матрицы (инфузии)");
			}
			{
				IntermediaryCompound advanced_alchemy_furnace = new IntermediaryCompound();
				advanced_alchemy_furnace.append("tickrate", ADV_ALCHEMY_FURNACE_TICKRATE, "Тикрейт высасывания аспектов и сжигания предметов, n тиков = 1 цикл (У оригинальной - Хуй знает :/)");
				advanced_alchemy_furnace.append("max_vis", ADV_ALCHEMY_FURNACE_MAX_VIS, "Макс. количество вис которое может хранить в себе печь (У оригинальной - 500)");
				advanced_alchemy_furnace.append("max_heat", ADV_ALCHEMY_FURNACE_MAX_HEAT, "Макс. количество тепла которое может накопить в себе печь (У оригинальной - 500)");
				advanced_alchemy_furnace.append("aspect_consumtion", ADV_ALCHEMY_FURNACE_ASPECT_CONSUMPTION, "Макс. потребление аспектов за цикл (У оригинальной - 50)");
				advanced_alchemy_furnace.append("heat_modifier_fire", ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_FIRE, "Кол-во тепла от 1 вис аспекта огня (ignis); (У оригинальной - 1.0)");
				advanced_alchemy_furnace.append("heat_modifier_water", ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_WATER, "Кол-во тепла от 1 вис аспекта воды (aqua); (У оригинальной - 1.0)");
				advanced_alchemy_furnace.append("heat_modifier_entropy", ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_ENTROPY, "Кол-во тепла от 1 вис аспекта энтропии (perditio); (У оригинальной - 1.0)");
				advanced_alchemy_furnace.append("constant_processing", ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING, "Постоянная обработка, обрабатывает сразу несколько предметов за цикл\nограничивается макс. потреблением тепла за цикл");
				advanced_alchemy_furnace.append("constproc_heat_threshold", ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING_HEAT_THRESHOLD, "Макс. потребление цикла за цикл при постоянной обработке (constant_processing)");
				balance.append("advanced_alchemy_furnace", advanced_alchemy_furnace, "Настройки баланса улучшенных алхимических печей");
			}
			compound.append("balance", balance, "Настройки баланса");
		}
		
		return compound;
	}
	
	@Override
	public boolean deserializePart(IntermediaryCompound compound) {
		if (compound != null) {
			// Each getter is given the field's current value as its fallback, so the initializer
			// values, or earlier loaded ones, carry through for keys the getter does not supply.
			ENABLED = compound.getBoolean("enable", ENABLED);
			IntermediaryCompound content = compound.getCompound("content");
			if (content != null) {
				ENABLE_blockMatrixStabilizer = content.getBoolean("blockMatrixStabilizer", ENABLE_blockMatrixStabilizer);
				ENABLE_blockAdvancedAlchemyFurnace = content.getBoolean("blockAdvancedAlchemyFurnace", ENABLE_blockAdvancedAlchemyFurnace);
			}
			IntermediaryCompound balance = compound.getCompound("balance");
			if (balance != null) {
				IntermediaryCompound matrixStabilizer = balance.getCompound("matrixStabilizer");
				if (matrixStabilizer != null) {
					MATRIX_STABILIZER_TICKRATE = matrixStabilizer.getInteger("tickrate", MATRIX_STABILIZER_TICKRATE);
					MATRIX_STABILIZER_SPEED = matrixStabilizer.getInteger("speed", MATRIX_STABILIZER_SPEED);
					MATRIX_STABILIZER_SEARCH_TICKRATE = matrixStabilizer.getInteger("search_tickrate", MATRIX_STABILIZER_SEARCH_TICKRATE);
					MATRIX_STABILIZER_SEARCH_RADIUS = matrixStabilizer.getInteger("search_radius", MATRIX_STABILIZER_SEARCH_RADIUS);
					MATRIX_STABILIZER_LIMIT = matrixStabilizer.getInteger("limit", MATRIX_STABILIZER_LIMIT);
					MATRIX_STABILIZER_STABILIZATION_VALUE = matrixStabilizer.getFloat("stabilization_value", MATRIX_STABILIZER_STABILIZATION_VALUE);
					MATRIX_STABILIZER_DESTABILIZATION_VALUE = matrixStabilizer.getFloat("destabilization_value", MATRIX_STABILIZER_DESTABILIZATION_VALUE);
					
					// Recomputed only when the matrixStabilizer section exists. With the defaults
					// (tickrate 4, search_tickrate 40) it is false; with tickrate 60 and
					// search_tickrate 40 it is true; equal values give false.
					MATRIX_STABILIZER_USE_MAIN_TICKRATE = MATRIX_STABILIZER_TICKRATE > MATRIX_STABILIZER_SEARCH_TICKRATE;
				}
				IntermediaryCompound advanced_alchemy_furnace = balance.getCompound("advanced_alchemy_furnace");
				if (advanced_alchemy_furnace != null) {
					ADV_ALCHEMY_FURNACE_TICKRATE = advanced_alchemy_furnace.getInteger("tickrate", ADV_ALCHEMY_FURNACE_TICKRATE);
					ADV_ALCHEMY_FURNACE_MAX_VIS = advanced_alchemy_furnace.getInteger("max_vis", ADV_ALCHEMY_FURNACE_MAX_VIS);
					ADV_ALCHEMY_FURNACE_MAX_HEAT = advanced_alchemy_furnace.getInteger("max_heat", ADV_ALCHEMY_FURNACE_MAX_HEAT);
					ADV_ALCHEMY_FURNACE_ASPECT_CONSUMPTION = advanced_alchemy_furnace.getInteger("aspect_consumtion", ADV_ALCHEMY_FURNACE_ASPECT_CONSUMPTION);
					// Math.max with 0 clamps each heat modifier at zero: -0.5 becomes 0.0, while
					// 0.75 passes through. The int 0 is widened to float, so the float overload is
					// used.
					ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_FIRE = Math.max(advanced_alchemy_furnace.getFloat("heat_modifier_fire", ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_FIRE), 0);
					ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_WATER = Math.max(advanced_alchemy_furnace.getFloat("heat_modifier_water", ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_WATER), 0);
					ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_ENTROPY = Math.max(advanced_alchemy_furnace.getFloat("heat_modifier_entropy", ADV_ALCHEMY_FURNACE_HEAT_MODIFIER_ENTROPY), 0);
					ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING = advanced_alchemy_furnace.getBoolean("constant_processing", ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING);
					ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING_HEAT_THRESHOLD = advanced_alchemy_furnace.getInteger("constproc_heat_threshold", ADV_ALCHEMY_FURNACE_CONSTANT_PROCESSING_HEAT_THRESHOLD);
				}
			}
			return true;
		}
		return false;
	}
}
