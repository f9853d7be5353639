import edu.lorviza.cse.dkvf.DKVFClient;
import edu.lorviza.cse.dkvf.config.ConfigReader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Stream;

/**
 * A stand-in for a DKVF store, for tests and trial runs: no DKVF store runs here. It keeps each
 * key's value in a file of that name in the folder that the config file's setting "folder"
 * names, so that separate YCSB runs and threads share the data.
 */
public class FolderClient extends DKVFClient {
		/**
		 * The folder that holds one file a key.
		 */
		private final Path folder;

		/**
		 * Makes the folder that the config names, if it is not there yet.
		 */
		public FolderClient(ConfigReader config) throws IOException {
			folder = Files.createDirectories(Paths.get(config.get("folder")));
		}

		/**
		 * Writes a hidden file and moves it in place, so that no reader sees half a value.
		 */
		@Override
		public boolean put(String key, byte[] value) {
			try {
				Path written = Files.write(Files.createTempFile(folder, ".", null), value);
				Files.move(written, folder.resolve(key), StandardCopyOption.REPLACE_EXISTING,
						StandardCopyOption.ATOMIC_MOVE);
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		/**
		 * @return the key's file, or null when it can't be read
		 */
		@Override
		public byte[] get(String key) {
			try {
				return Files.readAllBytes(folder.resolve(key));
			} catch (IOException e) {
				return null;
			}
		}

		/**
		 * Deletes the key's file.
		 */
		@Override
		public boolean delete(String key) {
			try {
				Files.deleteIfExists(folder.resolve(key));
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		/**
		 * Reads the files whose names are not below startKey, hidden ones left out, in name order.
		 */
		@Override
		public SortedMap<String, byte[]> scan(String startKey, int count) {
			SortedMap<String, byte[]> found = new TreeMap<>();
			try (Stream<Path> files = Files.list(folder)) {
				files.map(file -> file.getFileName().toString())
						.filter(key -> !key.startsWith(".") && key.compareTo(startKey) >= 0)
						.sorted().limit(count).forEach(key -> found.put(key, get(key)));
			} catch (IOException e) {
				// a folder that can't be listed holds no keys
			}
			return found;
		}

}
