/*
 * Defines two nano protobuf messages: Transaction_Response, holding an optional nested request
 * message, a repeated array of Transaction records and an optional int32 totalnum, and
 * Transaction, holding sixteen optional scalar and string fields. Scalar and string fields record
 * their presence in an int bitmask, so a zero or empty value that was set or parsed is still
 * written, while an unset field is left out. Setters and parsing set bits and clear methods drop
 * them. computeSerializedSize and writeTo test the same bits, so the computed size matches the
 * bytes written. mergeFrom reads tags in a loop, dispatching known tags and skipping the rest.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * The interface only serves as a namespace; a class nested in an interface is implicitly public
 * and static, so callers write TransactionResponse.Transaction_Response without needing an outer
 * instance.
 */
public interface TransactionResponse {
    /**
     * The top-level message. requestParams and transaction are public fields with no presence bit:
     * requestParams counts as present when it is non-null, and transaction counts as present for
     * each non-null element. Only totalnum goes through bitField0_.
     */
    public final static class Transaction_Response extends
            MessageNano {
        /**
         * Declared volatile so that, once emptyArray() publishes the zero-length array inside the
         * lock, a thread that skips the lock on the fast path still sees the fully built array.
         */
        private static volatile Transaction_Response[] _emptyArray;
        /**
         * One record in the repeated transaction field. The class is static, so parsing can create
         * instances freely, and each instance owns its own bitmask and field values.
         */
        public static final class Transaction extends
                MessageNano {
            /**
             * Cached zero-length array, shared by every caller of Transaction.emptyArray() and
             * used by Transaction_Response.clear() as the default for its transaction field.
             */
            private static volatile Transaction[] _emptyArray;
            
            /**
             * Presence mask where bit n-1 stands for field number n. For example, idx (field 1)
             * uses bit 0, dealMoney (field 10) uses bit 9 and remark (field 16) uses bit 15, the
             * highest bit in use; bits 16 and above stay zero.
             */
            private int bitField0_;
            
            // optional int32 idx = 1;
            private int idx_;
            
            // optional int64 entrustTime = 2;
            private long entrusttime_;
            
            // optional int64 dealTime = 3;
            private long dealtime_;
            
            // optional string payerName (4);
            private String payername_;
            
            // optional int64 payerId (5);
            private long payerid_;
            
            // optional string payeeName (6);
            private String payeename_;
            
            // optional int64 payeeId (7);
            private long payeeid_;
            
            // optional int32 moneyType (8);
            private int moneytype_;
            
            // optional string moneyName (9);
            private String moneyname_;
            
            // optional uint64 dealMoney (10);
            private long dealmoney_;
            
            // optional int64 fundBalances (11);
            private long fundbalances_;
            
            // optional int64 transactionNo (12);
            private long transactionNo_;
            
            // optional string transFlag (13);
            private String transflag_;
            
            // optional string transName (14);
            private String transname_;
            
            // optional uint32 transResult (15);
            private int transresult_;
            
            // optional string remark (16);
            private String remark_;
            
            /**
             * Defaults are set only in clear(), so a new instance starts with every bit off and
             * every string "" rather than null.
             */
            public Transaction() {
                clear();
            }
            
            /**
             * Double-checked lazy initialization. The first null test avoids taking the lock once
             * the array exists. Because the array has length zero, sharing one instance is
             * harmless.
             */
            public static Transaction[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // Checked again inside the lock because another thread may have created
                        // the array between the outer test and acquiring the lock; without this
                        // check a second array could replace the first.
                        if (_emptyArray == null) {
                            _emptyArray = new Transaction[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            /**
             * Builds a fresh message and merges the whole byte array into it. Malformed or
             * truncated input surfaces as InvalidProtocolBufferNanoException instead of a plain
             * IOException.
             */
            public static Transaction parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Transaction(), data);
            }
            
            /**
             * Restores every field to its default and zeroes the whole mask in one step, so after
             * clear() every hasX() returns false and writeTo emits no field of this class. Strings
             * become "" so getters never return null after a reset.
             */
            public Transaction clear() {
                bitField0_ = 0;
                idx_ = 0;
                entrusttime_ = 0L;
                dealtime_ = 0L;
                payername_ = "";
                payerid_ = 0L;
                payeename_ = "";
                payeeid_ = 0L;
                moneytype_ = 0;
                moneyname_ = "";
                dealmoney_ = 0L;
                fundbalances_ = 0L;
                transactionNo_ = 0L;
                transflag_ = "";
                transname_ = "";
                transresult_ = 0;
                remark_ = "";
                // Setting the cached size back to -1 tells MessageNano that any earlier size is
                // stale, so the next size request calls computeSerializedSize again.
                cachedSize = -1;
                return this;
            }
            
            /**
             * Each clearX method zeroes one value and masks out one bit. For example, ~(1 << 9)
             * has every bit set except bit 9, so ANDing with it drops only the dealMoney flag and
             * leaves the other fifteen untouched.
             */
            public Transaction clearDealmoney() {
                dealmoney_ = 0L;
                bitField0_ = (bitField0_ & ~(1 << 9));
                return this;
            }
            
            public Transaction clearDealtime() {
                dealtime_ = 0L;
                bitField0_ = (bitField0_ & ~(1 << 2));
                return this;
            }
            
            public Transaction clearEntrusttime() {
                entrusttime_ = 0L;
                bitField0_ = (bitField0_ & ~(1 << 1));
                return this;
            }
            
            public Transaction clearFundbalances() {
                fundbalances_ = 0L;
                bitField0_ = (bitField0_ & ~(1 << 10));
                return this;
            }
            
            public Transaction clearIdx() {
                idx_ = 0;
                bitField0_ = (bitField0_ & ~(1 << 0));
                return this;
            }
            
            public Transaction clearMoneyname() {
                moneyname_ = "";
                bitField0_ = (bitField0_ & ~(1 << 8));
                return this;
            }
            
            public Transaction clearMoneytype() {
                moneytype_ = 0;
                bitField0_ = (bitField0_ & ~(1 << 7));
                return this;
            }
            
            public Transaction clearPayeeid() {
                payeeid_ = 0L;
                bitField0_ = (bitField0_ & ~(1 << 6));
                return this;
            }
            
            public Transaction clearPayeename() {
                payeename_ = "";
                bitField0_ = (bitField0_ & ~(1 << 5));
                return this;
            }
            
            public Transaction clearPayerid() {
                payerid_ = 0L;
                bitField0_ = (bitField0_ & ~(1 << 4));
                return this;
            }
            
            public Transaction clearPayername() {
                payername_ = "";
                bitField0_ = (bitField0_ & ~(1 << 3));
                return this;
            }
            
            /**
             * Uses bit 15 because remark is field 16, following the bit = field number - 1 rule
             * the mask relies on.
             */
            public Transaction clearRemark() {
                remark_ = "";
                bitField0_ = (bitField0_ & ~(1 << 15));
                return this;
            }
            
            public Transaction clearTransactionNo() {
                transactionNo_ = 0L;
                bitField0_ = (bitField0_ & ~(1 << 11));
                return this;
            }
            
            public Transaction clearTransflag() {
                transflag_ = "";
                bitField0_ = (bitField0_ & ~(1 << 12));
                return this;
            }
            
            public Transaction clearTransname() {
                transname_ = "";
                bitField0_ = (bitField0_ & ~(1 << 13));
                return this;
            }
            
            public Transaction clearTransresult() {
                transresult_ = 0;
                bitField0_ = (bitField0_ & ~(1 << 14));
                return this;
            }
            
            @Override
            protected int computeSerializedSize() {
                // Starts from the base class's contribution and then adds the bytes each present
                // field will take, tag included. The sequence of bit tests has to stay identical
                // to writeTo's; otherwise the length prefix written for this message as a nested
                // element would not match its actual bytes.
                int size = super.computeSerializedSize();
                if (((bitField0_ & (1 << 0)) != 0)) {
                    // int32 values are varint-encoded with sign extension, so idx = 5 costs 1 tag
                    // byte plus 1 value byte, while any negative idx costs 1 tag byte plus 10
                    // value bytes.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, idx_);
                }
                if (((bitField0_ & (1 << 1)) != 0)) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, entrusttime_);
                }
                if (((bitField0_ & (1 << 2)) != 0)) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, dealtime_);
                }
                if (((bitField0_ & (1 << 3)) != 0)) {
                    // String size covers the tag, a varint length prefix and the UTF-8 bytes, so a
                    // set but empty payerName still costs two bytes: one for the tag and one for
                    // the zero length.
                    size += CodedOutputByteBufferNano.computeStringSize(4, payername_);
                }
                if (((bitField0_ & (1 << 4)) != 0)) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, payerid_);
                }
                if (((bitField0_ & (1 << 5)) != 0)) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, payeename_);
                }
                if (((bitField0_ & (1 << 6)) != 0)) {
                    size += CodedOutputByteBufferNano.computeInt64Size(7, payeeid_);
                }
                if (((bitField0_ & (1 << 7)) != 0)) {
                    size += CodedOutputByteBufferNano.computeInt32Size(8, moneytype_);
                }
                if (((bitField0_ & (1 << 8)) != 0)) {
                    size += CodedOutputByteBufferNano.computeStringSize(9, moneyname_);
                }
                if (((bitField0_ & (1 << 9)) != 0)) {
                    // uint64 is encoded from the raw 64 bits of the long, so a dealMoney held as a
                    // negative Java long is treated as a large unsigned value and takes 10 bytes.
                    size += CodedOutputByteBufferNano.computeUInt64Size(10, dealmoney_);
                }
                if (((bitField0_ & (1 << 10)) != 0)) {
                    size += CodedOutputByteBufferNano.computeInt64Size(11, fundbalances_);
                }
                if (((bitField0_ & (1 << 11)) != 0)) {
                    size += CodedOutputByteBufferNano.computeInt64Size(12, transactionNo_);
                }
                if (((bitField0_ & (1 << 12)) != 0)) {
                    size += CodedOutputByteBufferNano.computeStringSize(13, transflag_);
                }
                if (((bitField0_ & (1 << 13)) != 0)) {
                    size += CodedOutputByteBufferNano.computeStringSize(14, transname_);
                }
                if (((bitField0_ & (1 << 14)) != 0)) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(15, transresult_);
                }
                if (((bitField0_ & (1 << 15)) != 0)) {
                    // Field 16 is the first whose tag (16 << 3 | 2 = 130) no longer fits in a
                    // single varint byte, so remark's tag takes two bytes where all other tags
                    // here take one.
                    size += CodedOutputByteBufferNano.computeStringSize(16, remark_);
                }
                return size;
            }
            
            // optional uint64 dealMoney (10);
            public long getDealmoney() {
                // Returns the stored value whether or not the field is present; an absent
                // dealMoney reads as 0, so hasDealmoney() is the only way to tell 0 from unset.
                // The value is an unsigned 64-bit quantity held in a signed long, so amounts above
                // Long.MAX_VALUE read as negative.
                return dealmoney_;
            }
            
            // optional int64 dealTime = 3;
            public long getDealtime() {
                return dealtime_;
            }
            
            // optional int64 entrustTime = 2;
            public long getEntrusttime() {
                return entrusttime_;
            }
            
            // optional int64 fundBalances (11);
            public long getFundbalances() {
                return fundbalances_;
            }
            
            // optional int32 idx = 1;
            public int getIdx() {
                // Returns 0 when idx is absent; call hasIdx() to tell an explicit 0 from an unset
                // field.
                return idx_;
            }
            
            // optional string moneyName (9);
            public String getMoneyname() {
                // Returns "" when moneyName is absent, so an empty string alone does not show
                // whether the field was sent.
                return moneyname_;
            }
            
            // optional int32 moneyType (8);
            public int getMoneytype() {
                return moneytype_;
            }
            
            // optional int64 payeeId (7);
            public long getPayeeid() {
                return payeeid_;
            }
            
            // optional string payeeName (6);
            public String getPayeename() {
                return payeename_;
            }
            
            // optional int64 payerId (5);
            public long getPayerid() {
                return payerid_;
            }
            
            // optional string payerName (4);
            public String getPayername() {
                return payername_;
            }
            
            // optional string remark (16);
            public String getRemark() {
                return remark_;
            }
            
            // optional int64 transactionNo (12);
            public long getTransactionNo() {
                return transactionNo_;
            }
            
            // optional string transFlag (13);
            public String getTransflag() {
                return transflag_;
            }
            
            // optional string transName (14);
            public String getTransname() {
                return transname_;
            }
            
            // optional uint32 transResult (15);
            public int getTransresult() {
                // Holds an unsigned 32-bit value in a signed int, so results above
                // Integer.MAX_VALUE read as negative here.
                return transresult_;
            }
            
            /**
             * Each hasX method tests one mask bit. A bit is set by the matching setter or by
             * parsing that field, and it is dropped by clear() or clearX(), never by setting a
             * default value.
             */
            public boolean hasDealmoney() {
                return ((bitField0_ & (1 << 9)) != 0);
            }
            
            public boolean hasDealtime() {
                return ((bitField0_ & (1 << 2)) != 0);
            }
            
            public boolean hasEntrusttime() {
                return ((bitField0_ & (1 << 1)) != 0);
            }
            
            public boolean hasFundbalances() {
                return ((bitField0_ & (1 << 10)) != 0);
            }
            
            public boolean hasIdx() {
                return ((bitField0_ & (1 << 0)) != 0);
            }
            
            public boolean hasMoneyname() {
                return ((bitField0_ & (1 << 8)) != 0);
            }
            
            public boolean hasMoneytype() {
                return ((bitField0_ & (1 << 7)) != 0);
            }
            
            public boolean hasPayeeid() {
                return ((bitField0_ & (1 << 6)) != 0);
            }
            
            public boolean hasPayeename() {
                return ((bitField0_ & (1 << 5)) != 0);
            }
            
            public boolean hasPayerid() {
                return ((bitField0_ & (1 << 4)) != 0);
            }
            
            public boolean hasPayername() {
                return ((bitField0_ & (1 << 3)) != 0);
            }
            
            public boolean hasRemark() {
                return ((bitField0_ & (1 << 15)) != 0);
            }
            
            public boolean hasTransactionNo() {
                return ((bitField0_ & (1 << 11)) != 0);
            }
            
            public boolean hasTransflag() {
                return ((bitField0_ & (1 << 12)) != 0);
            }
            
            public boolean hasTransname() {
                return ((bitField0_ & (1 << 13)) != 0);
            }
            
            public boolean hasTransresult() {
                return ((bitField0_ & (1 << 14)) != 0);
            }
            
            /**
             * Each setter stores the value and turns its bit on. Setting 0 therefore still marks
             * the field present and makes writeTo emit it, unlike clearDealmoney(), which removes
             * it. Setters return this so calls can be chained.
             */
            public Transaction setDealmoney(long value) {
                dealmoney_ = value;
                bitField0_ |= (1 << 9);
                return this;
            }
            
            public Transaction setDealtime(long value) {
                dealtime_ = value;
                bitField0_ |= (1 << 2);
                return this;
            }
            
            public Transaction setEntrusttime(long value) {
                entrusttime_ = value;
                bitField0_ |= (1 << 1);
                return this;
            }
            
            public Transaction setFundbalances(long value) {
                fundbalances_ = value;
                bitField0_ |= (1 << 10);
                return this;
            }
            
            /**
             * Sets bit 0, the slot for field 1; any int value, including negatives, is accepted.
             */
            public Transaction setIdx(int value) {
                idx_ = value;
                bitField0_ |= (1 << 0);
                return this;
            }
            
            public Transaction setMoneyname(String String) {
                // Rejects null with a NullPointerException before any field or bit changes, so a
                // failed call leaves the message as it was. An empty string is accepted and marks
                // the field present.
                Objects.requireNonNull(String);
                moneyname_ = String;
                bitField0_ |= (1 << 8);
                return this;
            }
            
            public Transaction setMoneytype(int value) {
                moneytype_ = value;
                bitField0_ |= (1 << 7);
                return this;
            }
            
            public Transaction setPayeeid(long value) {
                payeeid_ = value;
                bitField0_ |= (1 << 6);
                return this;
            }
            
            public Transaction setPayeename(String String) {
                Objects.requireNonNull(String);
                payeename_ = String;
                bitField0_ |= (1 << 5);
                return this;
            }
            
            public Transaction setPayerid(long value) {
                payerid_ = value;
                bitField0_ |= (1 << 4);
                return this;
            }
            
            public Transaction setPayername(String String) {
                Objects.requireNonNull(String);
                payername_ = String;
                bitField0_ |= (1 << 3);
                return this;
            }
            
            public Transaction setRemark(String String) {
                Objects.requireNonNull(String);
                remark_ = String;
                bitField0_ |= (1 << 15);
                return this;
            }
            
            public Transaction setTransactionNo(long value) {
                transactionNo_ = value;
                bitField0_ |= (1 << 11);
                return this;
            }
            
            public Transaction setTransflag(String String) {
                Objects.requireNonNull(String);
                transflag_ = String;
                bitField0_ |= (1 << 12);
                return this;
            }
            
            public Transaction setTransname(String String) {
                Objects.requireNonNull(String);
                transname_ = String;
                bitField0_ |= (1 << 13);
                return this;
            }
            
            /**
             * Any int is accepted; on the wire it is treated as unsigned, so -1 is encoded as
             * 4294967295.
             */
            public Transaction setTransresult(int value) {
                transresult_ = value;
                bitField0_ |= (1 << 14);
                return this;
            }
            
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes present fields in ascending field-number order using the same bit tests
                // as computeSerializedSize. Fields whose bit is off are skipped entirely, so a
                // cleared field produces no bytes at all rather than a default value.
                if (((bitField0_ & (1 << 0)) != 0)) {
                    output.writeInt32(1, idx_);
                }
                if (((bitField0_ & (1 << 1)) != 0)) {
                    output.writeInt64(2, entrusttime_);
                }
                if (((bitField0_ & (1 << 2)) != 0)) {
                    output.writeInt64(3, dealtime_);
                }
                if (((bitField0_ & (1 << 3)) != 0)) {
                    output.writeString(4, payername_);
                }
                if (((bitField0_ & (1 << 4)) != 0)) {
                    output.writeInt64(5, payerid_);
                }
                if (((bitField0_ & (1 << 5)) != 0)) {
                    output.writeString(6, payeename_);
                }
                if (((bitField0_ & (1 << 6)) != 0)) {
                    output.writeInt64(7, payeeid_);
                }
                if (((bitField0_ & (1 << 7)) != 0)) {
                    output.writeInt32(8, moneytype_);
                }
                if (((bitField0_ & (1 << 8)) != 0)) {
                    output.writeString(9, moneyname_);
                }
                if (((bitField0_ & (1 << 9)) != 0)) {
                    output.writeUInt64(10, dealmoney_);
                }
                if (((bitField0_ & (1 << 10)) != 0)) {
                    output.writeInt64(11, fundbalances_);
                }
                if (((bitField0_ & (1 << 11)) != 0)) {
                    output.writeInt64(12, transactionNo_);
                }
                if (((bitField0_ & (1 << 12)) != 0)) {
                    output.writeString(13, transflag_);
                }
                if (((bitField0_ & (1 << 13)) != 0)) {
                    output.writeString(14, transname_);
                }
                if (((bitField0_ & (1 << 14)) != 0)) {
                    output.writeUInt32(15, transresult_);
                }
                if (((bitField0_ & (1 << 15)) != 0)) {
                    output.writeString(16, remark_);
                }
                // The base class writes after the known fields, matching the order in which
                // computeSerializedSize adds its contribution first.
                super.writeTo(output);
            }
            
            public static Transaction parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Reads from an already positioned coded stream until the stream reports its end,
                // merging into a new instance.
                return new Transaction().mergeFrom(input);
            }
            
            @Override
            public Transaction mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Merges rather than replaces: a field absent from the input keeps its current
                // value and bit, and a field that appears more than once ends with the last value
                // read. Each tag is the field number shifted left by 3, ORed with the wire type.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input is exhausted, which is the normal way
                        // this loop ends.
                        case 0:
                            return this;
                        default: {
                            // An unrecognized tag is skipped so its bytes are consumed and not
                            // kept; they will not appear again in writeTo. If the library reports
                            // false, parsing stops and returns what has been merged so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Field 1 with wire type 0 (varint): 1 << 3 | 0 = 8. Every numeric case
                        // follows this rule, for example field 11 gives 88.
                        case 8: {
                            idx_ = input.readInt32();
                            bitField0_ |= (1 << 0);
                            break;
                        }
                        case 16: {
                            entrusttime_ = input.readInt64();
                            bitField0_ |= (1 << 1);
                            break;
                        }
                        case 24: {
                            dealtime_ = input.readInt64();
                            bitField0_ |= (1 << 2);
                            break;
                        }
                        // Field 4 with wire type 2 (length-delimited): 4 << 3 | 2 = 34. The string
                        // cases 50, 74, 106 and 114 follow the same rule for fields 6, 9, 13 and
                        // 14.
                        case 34: {
                            payername_ = input.readString();
                            bitField0_ |= (1 << 3);
                            break;
                        }
                        case 40: {
                            payerid_ = input.readInt64();
                            bitField0_ |= (1 << 4);
                            break;
                        }
                        case 50: {
                            payeename_ = input.readString();
                            bitField0_ |= (1 << 5);
                            break;
                        }
                        case 56: {
                            payeeid_ = input.readInt64();
                            bitField0_ |= (1 << 6);
                            break;
                        }
                        case 64: {
                            moneytype_ = input.readInt32();
                            bitField0_ |= (1 << 7);
                            break;
                        }
                        case 74: {
                            moneyname_ = input.readString();
                            bitField0_ |= (1 << 8);
                            break;
                        }
                        case 80: {
                            // Reads all 64 bits into a signed long without range checks, so large
                            // unsigned amounts come back negative, matching getDealmoney.
                            dealmoney_ = input.readUInt64();
                            bitField0_ |= (1 << 9);
                            break;
                        }
                        case 88: {
                            fundbalances_ = input.readInt64();
                            bitField0_ |= (1 << 10);
                            break;
                        }
                        case 96: {
                            transactionNo_ = input.readInt64();
                            bitField0_ |= (1 << 11);
                            break;
                        }
                        case 106: {
                            transflag_ = input.readString();
                            bitField0_ |= (1 << 12);
                            break;
                        }
                        case 114: {
                            transname_ = input.readString();
                            bitField0_ |= (1 << 13);
                            break;
                        }
                        case 120: {
                            transresult_ = input.readUInt32();
                            bitField0_ |= (1 << 14);
                            break;
                        }
                        // Field 16 with wire type 2 gives 16 << 3 | 2 = 130, which readTag returns
                        // as a single int even though it spanned two bytes on the wire.
                        case 130: {
                            remark_ = input.readString();
                            bitField0_ |= (1 << 15);
                            break;
                        }
                    }
                }
            }
            
        }
        
        /**
         * Same lazy, lock-guarded creation as Transaction.emptyArray(), returning one shared
         * zero-length Transaction_Response array.
         */
        public static Transaction_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Transaction_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Only bit 0 is used, for totalnum (field 3); the other two fields track presence through
         * null checks instead.
         */
        private int bitField0_;
        
        // optional Transaction_Request requestParams = 1;
        public TransactionRequest.Transaction_Request requestParams;
        
        // repeated Transaction transaction = 2;
        public Transaction[] transaction;
        
        // optional int32 totalnum = 3;
        private int totalnum_;
        
        /**
         * Starts from clear(), so transaction is the shared empty array rather than null and
         * requestParams is null.
         */
        public Transaction_Response() {
            clear();
        }
        
        /**
         * Decodes a complete serialized response from bytes into a new instance; malformed input
         * raises InvalidProtocolBufferNanoException.
         */
        public static Transaction_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Transaction_Response(), data);
        }
        
        /**
         * Puts requestParams back to null and points transaction at the shared empty array. That
         * array is never written into: parsing builds a new array before it adds elements, so
         * callers should do the same rather than fill it in place.
         */
        public Transaction_Response clear() {
            bitField0_ = 0;
            requestParams = null;
            transaction = Transaction.emptyArray();
            totalnum_ = 0;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Drops only the totalnum value and its bit; requestParams and transaction are left as
         * they are.
         */
        public Transaction_Response clearTotalnum() {
            totalnum_ = 0;
            bitField0_ = (bitField0_ & ~(1 << 0));
            return this;
        }
        
        @Override
        protected int computeSerializedSize() {
            // A nested message is sized as its tag, a varint length and its own serialized size,
            // so requestParams costs nothing only when it is null.
            int size = super.computeSerializedSize();
            if (requestParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        requestParams);
            }
            // Every non-null element adds its own tag and length-prefixed size under field 2; null
            // slots are skipped. For example, an array of [a, null, b] contributes the sizes of a
            // and b only.
            if (transaction != null && transaction.length > 0) {
                for (int i = 0; i < transaction.length; i++) {
                    Transaction element = transaction[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (((bitField0_ & (1 << 0)) != 0)) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, totalnum_);
            }
            return size;
        }
        
        // optional int32 totalnum = 3;
        public int getTotalnum() {
            // Returns 0 when totalnum is absent; pair it with hasTotalnum() to tell an explicit 0
            // from an unset field.
            return totalnum_;
        }
        
        /**
         * True only after setTotalnum or after parsing a field-3 value, and false again after
         * clear() or clearTotalnum().
         */
        public boolean hasTotalnum() {
            return ((bitField0_ & (1 << 0)) != 0);
        }
        
        /**
         * Marks totalnum present even for 0, so writeTo then emits field 3 with value 0.
         */
        public Transaction_Response setTotalnum(int value) {
            totalnum_ = value;
            bitField0_ |= (1 << 0);
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Emits fields in number order: the nested request first, then each transaction
            // element, then totalnum. The null tests must stay the same as in
            // computeSerializedSize, otherwise the size and the written bytes would disagree.
            if (requestParams != null) {
                output.writeMessage(1, requestParams);
            }
            // Each element is written as its own field-2 entry, so the order of the array is kept
            // on the wire, and null slots are left out the same way the size computation leaves
            // them out.
            if (transaction != null && transaction.length > 0) {
                for (int i = 0; i < transaction.length; i++) {
                    Transaction element = transaction[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (((bitField0_ & (1 << 0)) != 0)) {
                output.writeInt32(3, totalnum_);
            }
            super.writeTo(output);
        }
        
        public static Transaction_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Parses from a coded stream into a new response and reads until the stream reports
            // its end.
            return new Transaction_Response().mergeFrom(input);
        }
        
        @Override
        public Transaction_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Merges into the current contents: a repeated run of transactions is appended to the
            // existing array, and a nested request is merged into any existing requestParams
            // object.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Reuses an existing requestParams so that several field-1 occurrences are
                        // merged into one object; a new instance is created only when none is held
                        // yet.
                        if (requestParams == null) {
                            requestParams = new TransactionRequest.Transaction_Request();
                        }
                        input.readMessage(requestParams);
                        break;
                    }
                    case 18: {
                        // Counts how many field-18 entries follow one another from the current
                        // position, this one included, so a run of them can be read into one new
                        // array in a single allocation.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Appends after any elements already held. For example, with 2 existing
                        // elements and a run of 3, i starts at 2 and newArray has length 5, so
                        // slots 2 to 4 receive the new records.
                        int i = transaction == null ? 0 : transaction.length;
                        Transaction[] newArray = new Transaction[i
                                                                 + arrayLength];
                        if (i != 0) {
                            System.arraycopy(transaction, 0, newArray, 0, i);
                        }
                        // Every element except the last reads its message and then consumes the
                        // following tag, which the count above showed to be another 18; in the
                        // example, slots 2 and 3 are filled here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Transaction();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element of the run is read without consuming a tag, so the
                        // outer loop's readTag sees whatever field comes next. In the example, i
                        // is 4 at this point.
                        newArray[i] = new Transaction();
                        input.readMessage(newArray[i]);
                        transaction = newArray;
                        break;
                    }
                    case 24: {
                        // A later field-3 value overwrites an earlier one, and the bit marks
                        // totalnum present even when the value read is 0.
                        totalnum_ = input.readInt32();
                        bitField0_ |= (1 << 0);
                        break;
                    }
                }
            }
        }
        
    }
    
}
