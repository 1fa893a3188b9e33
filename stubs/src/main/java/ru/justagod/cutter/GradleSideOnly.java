// Stand-in for the cutter plugin's GradleSideOnly annotation: only what this mod uses.
package ru.justagod.cutter;

public @interface GradleSideOnly {
	GradleSide value();
}
