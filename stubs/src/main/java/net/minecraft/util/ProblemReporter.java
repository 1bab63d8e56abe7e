// Stand-in for Minecraft 26.1 (save/load problem sink; problems are dropped), not the real game code.
package net.minecraft.util;

public interface ProblemReporter {
	ProblemReporter DISCARDING = new ProblemReporter() {};
}
