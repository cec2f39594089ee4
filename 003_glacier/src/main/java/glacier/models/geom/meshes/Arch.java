/*
 * Declares a mesh class with no fields or methods.
 */
package glacier.models.geom.meshes;

public class Arch
{
}
