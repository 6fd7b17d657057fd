/*
 * Test helper: connects with the program's own settings and loads sample.sql afresh.
 */
package JGraph;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

class Sample {
	static Connection load() throws Exception {
		Properties settings = Main.settings(new String[0]);
		Connection conn = DriverManager.getConnection(settings.getProperty("url"),
				settings.getProperty("user"), settings.getProperty("password"));
		conn.createStatement().execute(Files.readString(Path.of("sample.sql")));
		return conn;
	}
}
