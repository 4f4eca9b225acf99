// Stand-in for Minecraft's Blocks: the blocks the mod places, by vanilla id where the mod's comments name them.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * From f_50135_ on, each block's id is its own field name, so its toString shows no vanilla
     * id.
     */
    public static final Block f_50069_ = new Block("stone"), f_50493_ = new Block("dirt"), f_50440_ = new Block("grass_block"),
            f_50752_ = new Block("bedrock"), f_50087_ = new Block("chest"), f_50259_ = new Block("end_stone"),
            f_49990_ = new Block("water"), f_49991_ = new Block("lava"), f_50191_ = new Block("vine"),
            f_50085_ = new Block("spawner"), f_50135_ = new Block("f_50135_"), f_50134_ = new Block("f_50134_"),
            f_50080_ = new Block("f_50080_"), f_50197_ = new Block("f_50197_"), f_50195_ = new Block("f_50195_"),
            f_50652_ = new Block("f_50652_"), f_50079_ = new Block("f_50079_"), f_50112_ = new Block("f_50112_"),
            f_50111_ = new Block("f_50111_"), f_50073_ = new Block("f_50073_"), f_50072_ = new Block("f_50072_"),
            f_50196_ = new Block("f_50196_");
}
