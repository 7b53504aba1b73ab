/*
 * Checks that main boots services named in a bootstrap file with a config file, rejects empty
 * arguments, and keeps Object's identity behavior; the boot test waits on the shared started
 * queue.
 */
package galvotor.trapperkeeper;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.*;
import org.junit.Test;

public class MainTest
{
	/**
	 * The boot test expects an item whose string form equals the config text.
	 */
	public static final BlockingQueue<Object> started = new LinkedBlockingQueue<>();

	@Test
	public void bootsServicesWithConfig() throws Exception
	{
		File bootstrap = File.createTempFile("bootstrap", ".txt");
		File config = File.createTempFile("config", ".edn");
		Files.writeString(bootstrap.toPath(), "# probe\n\ngalvotor.trapperkeeper.probe/start\n");
		Files.writeString(config.toPath(), "{:port 8080}");
		Thread thread = new Thread(() -> main.main(new String[] {bootstrap.getPath(), config.getPath()}));
		// Daemon, so a main that never returns cannot keep the test JVM alive.
		thread.setDaemon(true);
		thread.start();
		// On timeout poll returns null, which String.valueOf turns into "null", failing the
		// assertion instead of throwing.
		assertEquals("{:port 8080}", String.valueOf(started.poll(30, TimeUnit.SECONDS)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesMissingBootstrap()
	{
		main.main(new String[0]);
	}

	@Test
	public void fallsBackToObject()
	{
		main instance = new main();
		assertTrue(instance.toString().startsWith("galvotor.trapperkeeper.main@"));
		assertTrue(instance.equals(instance));
		assertFalse(instance.equals(new main()));
		assertThrows(CloneNotSupportedException.class, instance::clone);
	}
}
