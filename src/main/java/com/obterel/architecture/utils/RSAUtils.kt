/*
 * Encrypts data with an RSA public key under PKCS#1 v1.5 padding, splitting the input into blocks
 * because one RSA operation accepts only a bounded plaintext. encryptByPublicKey decodes a Base64
 * X.509 key and runs the block loop; encryptedData feeds it a string with the built-in key and
 * Base64-encodes the joined ciphertext.
 */
package com.obterel.architecture.utils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * @Description： RSA 加密算法工具类
 */
object RSAUtils {
    private const val KEY_ALGORITHM = "RSA"
    /**
     * Each doFinal call gets at most this many plaintext bytes; PKCS#1 v1.5 reserves 11 bytes, so
     * 117 fits a 128-byte modulus.
     */
    private const val MAX_ENCRYPT_BLOCK = 117  // RSA最大加密明文大小

    private const val HARD_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChAEgKDWXk03NX1IrBvD7fye8yHOADydpwUF4BDT14kMXltIfrf4XQfJhnHsWG3ZMKWR/cIYlFrXxATVLdLiLVFq3+buJPZE9o3KhS4P+sQyjQ5pPLMnbvT9zRYvz2Vftwt4Iu6IVpcdacdxyyq/XgYKqQuhmxIVdB/bx9egGxNQIDAQAB"

    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptByPublicKey(data: ByteArray, publicKeyBase64: String?): ByteArray {
        // publicKeyBase64 must decode to an X.509 SubjectPublicKeyInfo key, or key generation
        // throws.
        val keyBytes: ByteArray = Base64.decode(publicKeyBase64, Base64.NO_WRAP)
        val x509KeySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val publicKey: Key = keyFactory.generatePublic(x509KeySpec)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val inputLen = data.size
        val out = ByteArrayOutputStream()
        var offSet = 0
        var i = 0
        var cache: ByteArray
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // Blocks are encrypted independently and appended in order; e.g. 300 bytes split into
            // 117, 117 and 66, giving three ciphertext blocks.
            cache = if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK)
            } else {
                cipher.doFinal(data, offSet, inputLen - offSet)
            }
            out.write(cache, 0, cache.size)
            i++
            offSet = i * MAX_ENCRYPT_BLOCK
        }
        val encryptData: ByteArray = out.toByteArray()
        out.close()
        return encryptData
    }

    /**
     * 加密
     *
     * @param data 待加密铭文
     * @return String
     */
    fun encryptedData(data: String): String {
        // On any exception the stack trace is printed and the input string is returned unchanged.
        var encrypted = data
        try {
            // The string is encoded with the platform default charset, and NO_WRAP keeps the
            // Base64 output free of line breaks.
            encrypted =
                Base64.encodeToString(encryptByPublicKey(data.toByteArray(), HARD_PUBLIC_KEY), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return encrypted
    }
}
