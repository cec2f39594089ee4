/*
 * Holds one signed command count and its subcommands; num drops the sign, so cmd -5 gives num 5.
 */
package glacier.models.geom.meshes.imports;

import java.util.ArrayList;

public class GLCommand {

    // num is the number of subcommands (triples),
    // the absolute value of cmd
    public int cmd;
    public int num; 

    public ArrayList<GLSubcommand> triples = new ArrayList<GLSubcommand>();

    public GLCommand(int cmd) {
        this.cmd = cmd;
        num = cmd;
        // Negating Integer.MIN_VALUE overflows and leaves num negative.
        if (cmd < 0) {
            num = -cmd;
        }

    }
}
