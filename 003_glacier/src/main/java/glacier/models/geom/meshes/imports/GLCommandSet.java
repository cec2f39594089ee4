/*
 * Reads GL commands from the file's current position until it meets a zero count. Each nonzero
 * count is followed by that many 12-byte subcommands, each made of two floats and an int.
 */
package glacier.models.geom.meshes.imports;

import java.io.IOException;
import java.util.ArrayList;

public class GLCommandSet {

    public ArrayList<GLCommand> commands = new ArrayList<GLCommand>();

    public GLCommandSet(MD2File file) throws IOException {

        int cmd = file.rdInt();

        while (cmd != 0) {
            GLCommand comm = new GLCommand(cmd);
            // Rejects a count whose subcommands would run past the end of the file before any of
            // them is read; the long product cannot overflow.
            if (comm.num < 0
                    || comm.num * 12L > file.length() - file.getFilePointer()) {
                throw new IOException("Invalid GL command count: " + cmd);
            }
            for (int i = 0; i < comm.num; i++) {
                GLSubcommand sub = new GLSubcommand(file.rdFloat(),
                        file.rdFloat(),
                        file.rdInt());
                comm.triples.add(sub);
            }
            commands.add(comm);

            cmd = file.rdInt();
        }

    }
}
