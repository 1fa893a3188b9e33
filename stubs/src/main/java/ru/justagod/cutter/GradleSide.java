// Stand-in for the cutter plugin's GradleSide: only what this mod uses.
package ru.justagod.cutter;

public enum GradleSide {
	CLIENT, SERVER
}
