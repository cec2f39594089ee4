/*
 * Byte type codes that data classes return from getType: GLColor gives COLOR, Normale gives
 * NORMALE and Dimension gives DIMENSION.
 */
package glacier.models.geom;

public interface GLData
{
    public static final byte VERTEX=0;
    public static final byte NORMALE=1;
    public static final byte COLOR=2;
    public static final byte DIMENSION=3;
    public static final byte MESH=4;
    public static final byte JOINT=5;
    public static final byte TRANSLATION=6;
    public static final byte ROTATION=7;
    public static final byte SCALING=8;
    public static final byte SHEARING=9;
   
    public byte getType();
}
