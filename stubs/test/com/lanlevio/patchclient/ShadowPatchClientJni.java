/*
 * Stand-in for the native library libPatchClientJni (not available): a Robolectric shadow of the
 * natives of PatchClientJni that the app calls (getFile, checkFile, performUpdate,
 * getPercentProgress, getErrorText, WriteBaseFileUncompress).
 *
 * Formats of this stand-in (plain text, one line "filename size crc32 num_version", size and
 * num_version in decimal, crc32 in hexadecimal as in Config):
 * - the summary at the URL given to performUpdate names the current data file, served next to the
 *   summary (same directory URL);
 * - the persistent info file (targetPath/persistentInfoPathName) names the installed data file,
 *   which lies in targetPath.
 * The base resources are stored uncompressed, so "uncompress" is a plain copy with its size and
 * CRC32 checked. The client certificate (empty in this build) is not presented.
 */
package com.lanlevio.patchclient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;

@Implements(value = PatchClientJni.class, isInAndroidSdk = false)
public class ShadowPatchClientJni {

    private static final int BUFFER_SIZE = 65536;

    /** Skips System.loadLibrary("PatchClientJni"). */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Returns null for the non-failure results 0, 1 and 2, which the caller does not log. */
    @Implementation
    protected static String getErrorText(int err) {
        switch (err) {
            case PatchClientJni.UpdateResult_AlreadyUpToDate:
            case PatchClientJni.UpdateResult_Updated:
            case PatchClientJni.UpdateResult_Cancel:
                return null;
            case PatchClientJni.UpdateResult_NetworkError:
                return "Network error";
            case PatchClientJni.UpdateResult_DownloadError:
                return "Download error";
            case PatchClientJni.UpdateResult_InternalError:
                return "Internal error";
            case PatchClientJni.UpdateResult_FilerError:
                return "File error";
            default:
                return "Unspecified error (" + err + ")";
        }
    }

    /**
     * @param url the directory of the data files and of the persistent info file
     * @return the path of the data file recorded in the info file, or "" when none is installed
     */
    @Implementation
    protected static String getFile(String url, String destPathName) {
        PatchClientBaseVersionInfo info = readLine(infoFile(url, destPathName));
        if (info == null) {
            return "";
        }
        File data = new File(url, info.filename);
        return data.isFile() ? data.getPath() : "";
    }

    /**
     * True when the data file recorded in the info file has the recorded size and CRC32. The stand-in
     * keeps no previous version, so return_to_parent has nothing to return to.
     */
    @Implementation
    protected static boolean checkFile(String pathName, String crcSha512CheckPath, boolean return_to_parent) {
        PatchClientBaseVersionInfo info = readLine(infoFile(pathName, crcSha512CheckPath));
        if (info == null) {
            return false;
        }
        File data = new File(pathName, info.filename);
        try {
            return data.isFile() && data.length() == info.size && crc32(data) == info.crc32;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Installs the base through delegate.installBaseVersion when no data file is recorded, then,
     * for a non-empty summary URL, downloads the file the summary names when it differs from the
     * recorded one, and swaps it in after delegate.willEnterModifyFile. PatchMode is the time-out
     * (ms, 0 = none) of each connection.
     */
    @Implementation
    protected static int performUpdate(String targetPath, String workingPath, String persistentInfoPathName,
                                       String extraPathName, String extraName, String summaryFileURL,
                                       String extraUrl, String extraAuth, int PatchMode,
                                       String userAgent, byte[] P12CertificateData, String P12CertificatePassword,
                                       PatchClientDelegate delegate, Object userParamObject) {
        File infoFile = infoFile(targetPath, persistentInfoPathName);
        PatchClientBaseVersionInfo current = readLine(infoFile);
        boolean baseInstalled = false;
        if (current == null || !new File(targetPath, current.filename).isFile()) {
            current = delegate.installBaseVersion(targetPath, userParamObject);
            if (current == null || !writeLine(infoFile, current)) {
                return end(delegate, PatchClientJni.PatchStepStartDownloadingSummary, 0, 0,
                        PatchClientJni.UpdateResult_FilerError, "base not installed", userParamObject);
            }
            baseInstalled = true;
        }
        int noDownloadResult = baseInstalled ? PatchClientJni.UpdateResult_Updated : PatchClientJni.UpdateResult_AlreadyUpToDate;
        if (summaryFileURL == null || summaryFileURL.isEmpty()) {
            return end(delegate, PatchClientJni.PatchStepStartDownloadingSummary, 0, 0, noDownloadResult, null, userParamObject);
        }

        int step = PatchClientJni.PatchStepStartDownloadingSummary;
        File part = null;
        try {
            delegate.doprogress(step, 0, 0, userParamObject);
            URL summaryUrl = new URL(summaryFileURL);
            PatchClientBaseVersionInfo latest = parseLine(new String(readAll(summaryUrl, PatchMode, userAgent), StandardCharsets.UTF_8));
            if (latest == null) {
                return end(delegate, step, 0, 0, PatchClientJni.UpdateResult_DownloadError, "bad summary", userParamObject);
            }
            step = PatchClientJni.PatchStepDoneDownloadingSummary;
            delegate.doprogress(step, 0, latest.size, userParamObject);
            if (latest.filename.equals(current.filename) && latest.size == current.size && latest.crc32 == current.crc32) {
                return end(delegate, step, 0, latest.size, noDownloadResult, null, userParamObject);
            }

            // A subdirectory per info file: each new PatchClientExecutor deletes the plain files of
            // the working directory.
            File workDir = new File(workingPath, infoFile.getName() + ".d");
            workDir.mkdirs();
            part = new File(workDir, latest.filename);
            step = PatchClientJni.PatchStepStartDownloadingData;
            delegate.doprogress(step, 0, latest.size, userParamObject);
            step = PatchClientJni.PatchStepDownloadingData;
            long crc = download(new URL(summaryUrl, latest.filename), PatchMode, userAgent, part, latest.size, delegate, userParamObject);
            if (part.length() != latest.size || crc != latest.crc32) {
                return end(delegate, step, part.length(), latest.size, PatchClientJni.UpdateResult_DownloadError, "size or crc32 mismatch", userParamObject);
            }
            step = PatchClientJni.PatchStepDoneDownloadingData;
            delegate.doprogress(step, latest.size, latest.size, userParamObject);

            step = PatchClientJni.PatchStepWillEnterModifyDataFile;
            delegate.doprogress(step, latest.size, latest.size, userParamObject);
            if (!delegate.willEnterModifyFile(userParamObject)) {
                return end(delegate, step, latest.size, latest.size, PatchClientJni.UpdateResult_Cancel, null, userParamObject);
            }
            step = PatchClientJni.PatchStepDoingSwap;
            File previous = new File(targetPath, current.filename);
            if (!part.renameTo(new File(targetPath, latest.filename)) || !writeLine(infoFile, latest)) {
                return end(delegate, step, latest.size, latest.size, PatchClientJni.UpdateResult_FilerError, "swap failed", userParamObject);
            }
            if (!previous.getName().equals(latest.filename)) {
                previous.delete();
            }
            delegate.doprogress(step, latest.size, latest.size, userParamObject);
            return end(delegate, step, latest.size, latest.size, PatchClientJni.UpdateResult_Updated, null, userParamObject);
        } catch (PatchException e) {
            return end(delegate, step, 0, 0, e.result, e.getMessage(), userParamObject);
        } catch (IOException e) {
            return end(delegate, step, 0, 0, PatchClientJni.UpdateResult_NetworkError, e.toString(), userParamObject);
        } finally {
            if (part != null) {
                part.delete();
                part.getParentFile().delete();
            }
        }
    }

    /**
     * Fraction done: the summary steps up to 0.05, the data download 0.05 to 0.9 by bytes, the
     * remaining steps up to 1.
     */
    @Implementation
    protected static float getPercentProgress(int step, long downloadedCompressedUnityBytes, long allCompressedUnityBytes) {
        if (step <= PatchClientJni.PatchStepDoneDownloadingSummary) {
            return 0.05f * step / PatchClientJni.PatchStepDoneDownloadingSummary;
        }
        if (step <= PatchClientJni.PatchStepDoneDownloadingData) {
            float done = allCompressedUnityBytes > 0 ? (float) downloadedCompressedUnityBytes / allCompressedUnityBytes : 0f;
            return 0.05f + 0.85f * Math.max(0f, Math.min(1f, done));
        }
        return 0.9f + 0.1f * (step - PatchClientJni.PatchStepDoneDownloadingData)
                / (PatchClientJni.PatchStepDoingSwap - PatchClientJni.PatchStepDoneDownloadingData);
    }

    /**
     * Writes the bytes the provider gives (until it returns 0) into the file, keeping it only when
     * their size and CRC32 are the expected ones.
     */
    @Implementation
    protected static boolean WriteBaseFileUncompress(String full_input_dbinitial_filename, long dbinitialfilesizeuncompressed,
                                                     long full_crc32sha_check, PatchClientBaseInstallerDataProvider patchClientBaseInstallerDataProvider) {
        File target = new File(full_input_dbinitial_filename);
        File part = new File(full_input_dbinitial_filename + ".part");
        boolean valid;
        try (OutputStream out = new FileOutputStream(part)) {
            CRC32 crc = new CRC32();
            long size = 0;
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = patchClientBaseInstallerDataProvider.read(buffer)) > 0) {
                out.write(buffer, 0, len);
                crc.update(buffer, 0, len);
                size += len;
            }
            valid = len == 0 && size == dbinitialfilesizeuncompressed && crc.getValue() == full_crc32sha_check;
        } catch (IOException e) {
            valid = false;
        }
        if (valid && part.renameTo(target)) {
            return true;
        }
        part.delete();
        return false;
    }

    private static int end(PatchClientDelegate delegate, int step, long currentBytes, long totalBytes, int result,
                           String reason, Object userParamObject) {
        int subEvent;
        if (result == PatchClientJni.UpdateResult_Updated) {
            subEvent = PatchClientJni.PATCHING_EVENT_END_HAS_UPDATED;
        } else if (result == PatchClientJni.UpdateResult_AlreadyUpToDate) {
            subEvent = PatchClientJni.PATCHING_EVENT_END_NO_UPDATE_ALREADY_UP_TO_DATE;
        } else if (result == PatchClientJni.UpdateResult_Cancel) {
            subEvent = PatchClientJni.PATCHING_EVENT_END_CANCEL;
        } else {
            subEvent = PatchClientJni.PATCHING_EVENT_END_NO_UPDATE_BECAUSE_ERROR;
        }
        delegate.doProgressWithInfo2(step, currentBytes, totalBytes, subEvent, reason == null ? 0 : reason.length(), reason, userParamObject);
        return result;
    }

    private static File infoFile(String directory, String persistentInfoPathName) {
        File file = new File(persistentInfoPathName);
        return file.isAbsolute() ? file : new File(directory, persistentInfoPathName);
    }

    /** Parses the first non-blank line "filename size crc32 num_version", or returns null. */
    private static PatchClientBaseVersionInfo parseLine(String text) {
        for (String line : text.split("\r?\n")) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 1 && fields[0].isEmpty()) {
                continue;
            }
            if (fields.length != 4) {
                return null;
            }
            try {
                PatchClientBaseVersionInfo info = new PatchClientBaseVersionInfo(fields[0]);
                info.size = Long.parseLong(fields[1]);
                info.crc32 = Long.parseLong(fields[2], 16);
                info.num_version = Long.parseLong(fields[3]);
                return info;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static PatchClientBaseVersionInfo readLine(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            return parseLine(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean writeLine(File file, PatchClientBaseVersionInfo info) {
        String line = String.format(Locale.ROOT, "%s %d %08X %d\n", info.filename, info.size, info.crc32, info.num_version);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static long crc32(File file) throws IOException {
        CRC32 crc = new CRC32();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            for (int len; (len = in.read(buffer)) > 0; ) {
                crc.update(buffer, 0, len);
            }
        }
        return crc.getValue();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        for (int len; (len = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, len);
        }
    }

    /** GET; an answer other than 200 is a PatchException (download error), no answer an IOException. */
    private static HttpURLConnection open(URL url, int timeOut, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(timeOut);
        connection.setReadTimeout(timeOut);
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new PatchException(PatchClientJni.UpdateResult_DownloadError, "HTTP " + status + " for " + url);
        }
        return connection;
    }

    private static byte[] readAll(URL url, int timeOut, String userAgent) throws IOException {
        HttpURLConnection connection = open(url, timeOut, userAgent);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            return bytes.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Downloads url into file, reporting PatchStepDownloadingData; returns the CRC32 of the bytes.
     * A failure to write the file is a PatchException (file error).
     */
    private static long download(URL url, int timeOut, String userAgent, File file, long total,
                                 PatchClientDelegate delegate, Object userParamObject) throws IOException {
        HttpURLConnection connection = open(url, timeOut, userAgent);
        CRC32 crc = new CRC32();
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            connection.disconnect();
            throw new PatchException(PatchClientJni.UpdateResult_FilerError, e.toString());
        }
        try (InputStream in = connection.getInputStream(); OutputStream closing = out) {
            byte[] buffer = new byte[BUFFER_SIZE];
            long done = 0;
            for (int len; (len = in.read(buffer)) > 0; ) {
                try {
                    out.write(buffer, 0, len);
                } catch (IOException e) {
                    throw new PatchException(PatchClientJni.UpdateResult_FilerError, e.toString());
                }
                crc.update(buffer, 0, len);
                done += len;
                delegate.doprogress(PatchClientJni.PatchStepDownloadingData, done, total, userParamObject);
            }
        } finally {
            connection.disconnect();
        }
        return crc.getValue();
    }

    /** A failure that ends the update with its own result code. */
    private static class PatchException extends IOException {
        final int result;

        PatchException(int result, String message) {
            super(message);
            this.result = result;
        }
    }
}
