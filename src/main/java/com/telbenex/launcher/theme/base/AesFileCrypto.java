/*
 * Decrypts a stream into a file using AES in CBC mode with PKCS5 padding, with the key and IV
 * given as hex strings. decryptToFile hands off to processStream, which gets a cipher from
 * createCipher (where hexToBytes decodes both strings). processStream then wraps the input in a
 * CipherInputStream and copies the result to the output file in 2048-byte chunks, creating missing
 * parent directories first. Failures are printed and reported as false, and the input stream is
 * closed whenever it is non-null.
 */
package com.telbenex.launcher.theme.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesFileCrypto {

    public static final String KEY_HASH = "D1D99CA9B7EC0708C83ECCA4B635DBF1";
    public static final String IV_HASH = "202CB962AC59075B964B07152D234B70";

    private static Cipher createCipher(int mode,String keyHash,String ivHash){
        Cipher cipher = null;
        try {
            byte[] keySpecs = hexToBytes(keyHash);
            byte[] ivSpecs = hexToBytes(ivHash);

            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec key = new SecretKeySpec(keySpecs, "AES");
            // Only the first getBlockSize() bytes of the decoded IV are used, which is 16 for AES,
            // so the IV string needs at least 32 hex digits.
            IvParameterSpec iv = new IvParameterSpec(ivSpecs, 0,
                    cipher.getBlockSize());
            cipher.init(mode, key, iv);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipher;
    }

    /**
     * Modes other than ENCRYPT_MODE and DECRYPT_MODE skip all file work and only close the input.
     * ret turns true only after the copy reaches end of stream, so any exception leaves it false,
     * even though the output file may already hold part of the data.
     */
    private static boolean processStream(int mode,InputStream inputStream,String outputName,String keyHash,String ivHash) {
        boolean ret = false;
        if(mode==Cipher.ENCRYPT_MODE||mode==Cipher.DECRYPT_MODE){
            FileOutputStream fos = null;
            try {
                Cipher cipher = createCipher(mode, keyHash, ivHash);

                File file = new File(outputName);
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }

                fos = new FileOutputStream(file);
                CipherInputStream cis = new CipherInputStream(inputStream,cipher);

                byte[] b = new byte[2048];
                int i = cis.read(b);
                while (i >= 0) {
                    fos.write(b, 0, i);
                    i = cis.read(b);
                }
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != inputStream)
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (null != fos)
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

            }

        } else if (null != inputStream) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean decryptToFile(InputStream inputStream,String outputName,String keyHash,String ivHash) {
        return processStream(Cipher.DECRYPT_MODE, inputStream, outputName, keyHash, ivHash);
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first: "1F" gives (1 << 4) + 15 = 31,
     * and "ab" gives 171, which the byte cast stores as -85. An odd digit count makes charAt(i +
     * 1) read past the end and throw.
     */
    private static byte[] hexToBytes(String data) {
        int length = data.length();
        byte[] decryptBytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            decryptBytes[i / 2] = (byte) ((Character
                    .digit(data.charAt(i), 16) << 4) + Character.digit(
                    data.charAt(i + 1), 16));
        }

        return decryptBytes;
    }
}
