// Stand-in for Minecraft 26.1 (Blocks), not the real game code.
package net.minecraft.world.level.block;

public final class Blocks{
    public static final Block AIR=b(0,0,17),STONE=b(1.5F,6,0),COBBLESTONE=b(2,6,0),DIRT=b(.5F,.5F,0),GRASS_BLOCK=b(.6F,.6F,0),DIAMOND_BLOCK=b(5,6,0),
        BEDROCK=b(-1,3600000,0),OBSIDIAN=b(50,1200,0),NETHERRACK=b(.4F,.4F,0),END_STONE=b(3,9,0),PURPUR_BLOCK=b(1.5F,6,0),MAGMA_BLOCK=b(.5F,.5F,0),
        TNT=b(0,0,0),CACTUS=b(.4F,.4F,2),NETHER_PORTAL=b(-1,0,1),FIRE=b(0,0,17),SOUL_FIRE=b(0,0,17),SHORT_GRASS=b(0,0,17),POWDER_SNOW=b(.25F,.25F,1),
        WITHER_ROSE=b(0,0,1),SWEET_BERRY_BUSH=b(0,0,1),WATER=b(100,100,21),LAVA=b(100,100,25),CHEST=new AbstractChestBlock(2.5F,2.5F,2){},
        ENDER_CHEST=new AbstractChestBlock(22.5F,600,2){},SHULKER_BOX=new ShulkerBoxBlock(2,2,0);
    static Block b(float s,float r,int f){return new Block(s,r,f);}
    static{
        // Java does not fix the order getFields returns, so registration order here can vary; the
        // game registers blocks in a fixed order.
        for(var f:Blocks.class.getFields())try{net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.BLOCK,net.minecraft.resources.Identifier.withDefaultNamespace(f.getName().toLowerCase(java.util.Locale.ROOT)),(Block)f.get(null));}catch(IllegalAccessException e){}
    }
}
