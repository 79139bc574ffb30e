// Build step (run by pom.xml, android-prepare): rewrites an AAR built on the old support library
// (android.support.*) to AndroidX with Google's jetifier, as the Android Gradle plugin does with
// android.enableJetifier. Usage: java Jetify.java IN.aar OUT.aar (jetifier-processor on the class path).
// A support class with no AndroidX counterpart (KeyEventCompat, removed in support 27) is renamed
// into the AndroidX package anyway; the library fails only where it calls it.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    /**
     * The processor is built before either path is read, so a run given fewer than two arguments
     * fails on the next line with nothing written. args[0] is the AAR that is read and args[1] the
     * one that is written.
     */
    public static void main(String[] args) {
        // reversed mode off, not the support library itself, fall back for unmapped types,
        // no ambiguous packages, strip signatures, no data binding
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        // One input-to-output pair goes in as a singleton set, so each run converts exactly one
        // archive.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false, true);
    }
}
