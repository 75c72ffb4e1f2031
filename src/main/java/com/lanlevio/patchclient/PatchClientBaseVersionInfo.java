/*
 * Describes a base file by name, size, version number and checksum, and provides a Builder that
 * writes that file into a directory from Android raw resources. The resources are joined end to
 * end in array order. build copies them as they are. buildUncompress(path, size, crc) streams them
 * through a data provider into the native WriteBaseFileUncompress. buildUncompress(path) chooses
 * between the two depending on whether size is zero. Set setPatchClientBaseVersionInfo and
 * setDatabaseFiles before building; if either is missing, the resulting exception is caught and
 * logged, and null is returned.
 */
package com.lanlevio.patchclient;

import android.content.Context;
import android.content.res.Resources;

import com.lanlevio.edrive.utils.Logger;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PatchClientBaseVersionInfo {
    /**
     * Output file name, appended to the target directory after a "/" to form the written path.
     */
    public String filename;
    public long size;
    /**
     * The Builder never sets or reads this; only the accessors below use it.
     */
    public long num_version;
    public long crc32;

    public PatchClientBaseVersionInfo() {
        //EMPTY
    }

    public PatchClientBaseVersionInfo(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getCrc32() {
        return crc32;
    }

    public void setCrc32(long crc32) {
        this.crc32 = crc32;
    }

    public long getNum_version() {
        return num_version;
    }

    public void setNum_version(long num_version) {
        this.num_version = num_version;
    }

    public static class Builder {
        private static final String TAG = "PatchClientBaseVersionInfo$Builder";
        private final Context context;
        /**
         * Raw resource ids; every build path reads them in index order into one output file.
         */
        private int[] defaultDbFiles;
        /**
         * Zero makes buildUncompress(String) do a plain copy; any other value is passed to the
         * native writer as the expected uncompressed size.
         */
        private long size;
        private long crc32;
        /**
         * Gives the output file name and is returned unchanged as the result on success; it is the
         * same instance, not a copy.
         */
        private PatchClientBaseVersionInfo patchClientBaseVersionInfo;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDatabaseFiles(int[] defaultDbFiles) {
            this.defaultDbFiles = defaultDbFiles;
            return this;
        }

        public Builder setSize(long size) {
            this.size = size;
            return this;
        }

        public Builder setCrc32(long crc32) {
            this.crc32 = crc32;
            return this;
        }

        public Builder setPatchClientBaseVersionInfo(PatchClientBaseVersionInfo patchClientBaseVersionInfo) {
            this.patchClientBaseVersionInfo = patchClientBaseVersionInfo;
            return this;
        }

        public PatchClientBaseVersionInfo getPatchClientBaseVersionInfo() {
            return patchClientBaseVersionInfo;
        }

        public PatchClientBaseVersionInfo build(String path) {
            // Stays null unless every resource was copied, so callers read null as failure.
            PatchClientBaseVersionInfo result = null;
            try {
                String full_filename = path + "/" + patchClientBaseVersionInfo.filename;
                //Write
                Resources common_resources = this.context.getResources();
                // try-with-resources closes the output stream even when a resource read throws;
                // the exception then reaches the outer catch.
                try (OutputStream fos = new FileOutputStream(full_filename)) {
                // A single 32 KB buffer is reused for all resources; only the first len bytes of
                // each read are written.
                byte[]       buffer = new byte[32768];
                //For each available file
                for (int i=0;i<defaultDbFiles.length;i++) {
                    try (InputStream resInputStream = common_resources.openRawResource(defaultDbFiles[i])) {
                    // The loop stops when read returns -1 at the end of a resource, and flushes
                    // after each chunk is written.
                    for (int len; (len = resInputStream.read(buffer)) > 0; fos.flush()) {
                        fos.write(buffer, 0, len);
                    }
                    resInputStream.close();
                    }
                }
                fos.flush();
                //End
                fos.close();
                }
                // The file exists when this line runs, but anything thrown earlier skips it and
                // leaves result null.
                result = patchClientBaseVersionInfo;
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage(), e);
            }

            return result;
        }

        public PatchClientBaseVersionInfo buildUncompress(String path, long dbBaseSize, long dbBaseCrc) {
            PatchClientBaseVersionInfo result = null;
            try {
                //get file
                String full_filename = path + "/" + patchClientBaseVersionInfo.filename;
                Resources common_resources = this.context.getResources();
                if (PatchClientJni.WriteBaseFileUncompress(full_filename, dbBaseSize, dbBaseCrc, new PatchClientBaseInstallerDataProvider() {
                    // Starting at -1 means the first read, which has no open stream, moves to
                    // index 0 and opens the first resource.
                    private int pos_in_res_array = -1;
                    private InputStream currentDbInput = null;
                    private void closeCurrent() {
                        if (currentDbInput!=null) try {
                            currentDbInput.close();
                        } catch (Exception e) {
                            //Ignore
                        }
                    }
                    // Fills the buffer from the current resource and returns the byte count, 0
                    // once all resources are used up, or -1 on a read failure.
                    public int read(byte[] buffer) {
                        int ret = 0;
                        int total_to_read = buffer.length;
                        // Starts true so that a missing current stream is handled the same way as
                        // an exhausted one.
                        boolean end_of_this_input = true;
                        if (currentDbInput!=null) try {
                            //Try
                            ret = currentDbInput.read(buffer);
                            // A result of 0 or less means this resource is done, so the same call
                            // moves on to the next one. For example, a 40000-byte first resource
                            // read with a 32768-byte buffer gives 32768, then 7232, then a switch.
                            end_of_this_input = ret<=0;
                        } catch (Exception e) {
                            closeCurrent();
                            return -1;
                        }
                        if (end_of_this_input) {
                            closeCurrent();
                            currentDbInput = null;
                            //On doit passer à suivant
                            pos_in_res_array++;
                            // Past the last id, the method returns 0, and it keeps returning 0 on
                            // later calls because the index only grows.
                            if (pos_in_res_array>=defaultDbFiles.length) {
                                return 0;
                            }
                            currentDbInput = common_resources.openRawResource(defaultDbFiles[pos_in_res_array]);
                            if (currentDbInput==null) return -1;
                            try {
                                // Only one read is made from the newly opened resource, and its
                                // count is returned as is.
                                ret = currentDbInput.read(buffer);
                            } catch (Exception e) {
                                Logger.e(TAG, e.getMessage(), e);
                                closeCurrent();
                                return -1;
                            }
                        }
                        return ret;
                    }
                }) ) {
                    //Done
                    result = patchClientBaseVersionInfo;
                }
            } catch (Exception e) {
                // Failures from the native call or from opening resources end here and give a null
                // result.
                Logger.e(TAG, e.getMessage(), e);
            }
            return result;
        }

        public PatchClientBaseVersionInfo buildUncompress(String path) {
            PatchClientBaseVersionInfo result = null;
            //Launch according to arguments
            if (size==0) {
                //Install w/o
                Logger.d(TAG, "build without size, call build without uncompress to path" + path);
                result = build(path);
            } else {
                //Install w/
                Logger.d(TAG, "build with size, call buildUncompress to uncompress to path " + path);
                result = buildUncompress(path, size, crc32);
            }
            if (result == null) {
                Logger.d(TAG, "buildUncompress fail and return null");
            } else {
                Logger.d(TAG, "buildUncompress success and create file " + result.filename);
            }
            return result;
        }
    }
}
