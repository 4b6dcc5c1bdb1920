/*
 * Holds the shared identifiers and the SLF4J logger that init writes its startup message to.
 */
package net.quabevia;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "quabevia";
    public static final String MOD_NAME = "QuabeVia";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
