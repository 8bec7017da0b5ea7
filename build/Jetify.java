/*
 * Runs the Jetifier processor once over a single library file. The processor is first built from
 * the default configuration with the flags listed below. transform2 then rewrites the file named
 * by args[0] and writes the result to args[1].
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Set;

/** Build step: rewrites an AAR built on the old support library into an AndroidX one (args: in out). */
public class Jetify {
    public static void main(String[] args) {
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        // stripSignatures, dataBindingVersion, timestampsPolicy: the standalone tool's defaults.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // With fewer than two arguments, reading args[1] throws ArrayIndexOutOfBoundsException and
        // nothing is written.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
