// Stand-in for Minecraft 26.1 (random number source over java.util.Random), not the real game code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	int nextInt(int bound);
	double nextDouble();
	double nextGaussian();
	static RandomSource create() {
		Random random = new Random();
		return new RandomSource() {
			public int nextInt(int bound) { return random.nextInt(bound); }
			public double nextDouble() { return random.nextDouble(); }
			public double nextGaussian() { return random.nextGaussian(); }
		};
	}
}
