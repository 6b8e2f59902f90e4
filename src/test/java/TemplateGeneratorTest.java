/*
 * Checks that TemplateGenerator, run with user.dir pointed at a temporary folder, writes
 * TemplateHolder.js holding one Ext.XTemplate entry per .html file, one quoted string per line,
 * while the .txt file yields no entry.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateGeneratorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesOneEntryPerHtmlFile() throws Exception
    {
        File dir = folder.getRoot();
        // The apostrophe and backslash must come out as \' and \\ inside the single-quoted
        // JavaScript string.
        FileUtils.writeStringToFile(new File(dir, "a.html"), "<p>{x}</p>\n<b>it's a\\b</b>\n", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(dir, "b.html"), "<i>1</i>\n<i>2</i>\n<i>3</i>\n", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(dir, "c.txt"), "skip\n", StandardCharsets.UTF_8);
        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", dir.getPath());
        try {
            TemplateGenerator.main(new String[0]);
        } finally {
            // Restored in finally so a failing run doesn't leave later tests in the temporary
            // folder.
            System.setProperty("user.dir", userDir);
        }
        String out = FileUtils.readFileToString(new File(dir, "TemplateHolder.js"), StandardCharsets.UTF_8);
        String a = "a:new Ext.XTemplate(\n'<p>{x}</p>',\n'<b>it\\'s a\\\\b</b>'\n)";
        String b = "b:new Ext.XTemplate(\n'<i>1</i>',\n'<i>2</i>',\n'<i>3</i>'\n)";
        String head = "var TemplateHolder={\n", tail = "\n};";
        // Directory listing order isn't fixed, so both entry orders pass; the actual output is the
        // failure message.
        assertTrue(out, Arrays.asList(head + a + ",\n" + b + tail, head + b + ",\n" + a + tail).contains(out));
    }
}
