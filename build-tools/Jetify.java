// Build tool (not part of the app): rewrites old support-library AARs in target/aar to AndroidX, in place.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Applies one Jetifier processor, built once from the default configuration, to every path given
 * on the command line: each file is transformed into a sibling with a ".jetified" suffix, which
 * then replaces the original.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File in = new File(path);
            File tmp = new File(path + ".jetified");
            processor.transform2(Set.of(new FileMapping(in, tmp)), true, false);
            // If no output file was produced, the input stays as it was.
            if (tmp.exists()) {
                Files.move(tmp.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
