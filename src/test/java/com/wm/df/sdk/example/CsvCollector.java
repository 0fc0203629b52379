package com.wm.df.sdk.example;

import com.wm.df.sdk.component.AbstractCollector;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Pattern;

/**
 * sample collector: reads lines city,celsius from the CSV file named by parameter path, its config is application.yml
 */
public class CsvCollector extends AbstractCollector {

    /**
     * append city and celsius of at most limit lines
     */
    @Override
    public void collect() {
        String separator = getStringParameterValueOrDefault("separator", ",");
        // With no limit set, the cap is Integer.MAX_VALUE. Math.min below keeps subList within the
        // file's line count.
        int limit = getIntParameterValueOrDefault("limit", Integer.MAX_VALUE);
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(getStringParameterValue("path")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String line : lines.subList(0, Math.min(limit, lines.size()))) {
            // The separator is quoted so that characters such as "|" or "." match literally
            // instead of as a regex. A line without a second field throws
            // ArrayIndexOutOfBoundsException.
            String[] fields = line.split(Pattern.quote(separator));
            // City is appended first on every line. Its repeated key starts a new row, so each
            // line becomes one row.
            appendOutputData("city", fields[0].trim());
            appendOutputData("celsius", Double.valueOf(fields[1].trim()));
        }
    }
}
