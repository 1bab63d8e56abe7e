// Stand-in for Minecraft 26.1 (problem sink), not the real game code.
package net.minecraft.util;
public interface ProblemReporter{
	ProblemReporter DISCARDING=new ProblemReporter(){};
}
