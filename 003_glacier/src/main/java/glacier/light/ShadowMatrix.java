/*
 * Builds a 4x4 planar projection matrix that flattens geometry onto a plane as seen from a light,
 * for drawing shadows. The array is column-major (index = column*4 + row), as OpenGL matrices are.
 */
package glacier.light;

/**
    ShadowMatrix Builder.
    <p>
    Projiziert Geometrie von der Lichtposition aus auf eine Ebene.
*/
public class ShadowMatrix
{
    public float[] shadow_mat=new float[16];

    public ShadowMatrix(float[] plane,float[] light_pos) {
        float dot;

        /* Find dot product between light position vector and ground plane normal. */
        dot = plane[0] * light_pos[0] +
              plane[1] * light_pos[1] +
              plane[2] * light_pos[2] +
              plane[3] * light_pos[3];

        // Each entry is dot on the diagonal, 0 elsewhere, minus light_pos[row]·plane[column].
        shadow_mat[0] = dot - light_pos[0] * plane[0];
        shadow_mat[4] = -light_pos[0] * plane[1];
        shadow_mat[8] = -light_pos[0] * plane[2];
        shadow_mat[12] = -light_pos[0] * plane[3];

        shadow_mat[1] = -light_pos[1] * plane[0];
        shadow_mat[5] = dot - light_pos[1] * plane[1];
        shadow_mat[9] = -light_pos[1] * plane[2];
        shadow_mat[13] = -light_pos[1] * plane[3];

        shadow_mat[2] = -light_pos[2] * plane[0];
        shadow_mat[6] = -light_pos[2] * plane[1];
        shadow_mat[10] = dot - light_pos[2] * plane[2];
        shadow_mat[14] = -light_pos[2] * plane[3];

        shadow_mat[3] = -light_pos[3] * plane[0];
        shadow_mat[7] = -light_pos[3] * plane[1];
        shadow_mat[11] = -light_pos[3] * plane[2];
        shadow_mat[15] = dot - light_pos[3] * plane[3]; 
    }
}
