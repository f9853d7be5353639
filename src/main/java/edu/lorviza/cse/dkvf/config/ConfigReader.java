package edu.lorviza.cse.dkvf.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Reads a DKVF client's config file, a properties file, and gives the client its settings.
 */
public class ConfigReader {
		/**
		 * The settings read from the config file.
		 */
		private final Properties settings = new Properties();

		/**
		 * Reads the config file at path.
		 * 
		 * @throws IOException
		 *             when the file can't be read
		 */
		public ConfigReader(String path) throws IOException {
			// A missing or unreadable file throws IOException here, and the reader is closed even
			// when load fails.
			try (Reader in = Files.newBufferedReader(Paths.get(path))) {
				// A name given twice keeps its last value.
				settings.load(in);
			}
		}

		/**
		 * @return the setting of that name, or null when the config file has none
		 */
		public String get(String name) {
			return settings.getProperty(name);
		}

}
