/*
 * Defines a protobuf nano request that pairs an optional candlestick request (field 1) with
 * repeated IndexInfo records (field 2). It also defines the nested IndexInfo message, which
 * carries an optional name string and a string-to-string parameter map. Both classes follow the
 * same cycle: computeSerializedSize and writeTo visit fields in the same order under the same
 * conditions, and mergeFrom reads tags until zero, appending repeated records and merging into an
 * existing sub-message.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public interface CandleStickWithIndexRequest {
  final class CandleStickWithIndex_Request extends MessageNano {
    /**
     * A zero-length array shared by every caller, created once under the shared lazy-init lock and
     * published through volatile.
     */
    private static volatile CandleStickWithIndex_Request[] _emptyArray;
    public CandleStickRequest.CandleStick_Request candleRequest;
    public IndexInfo[] indexRequest;
    
    public CandleStickWithIndex_Request() {
      this.clear();
    }
    
    public static CandleStickWithIndex_Request[] emptyArray() {
      if(_emptyArray == null) {
        synchronized(InternalNano.LAZY_INIT_LOCK) {
          if(_emptyArray == null) {
            _emptyArray = new CandleStickWithIndex_Request[0];
          }
        }
      }
      
      return _emptyArray;
    }
    
    public static CandleStickWithIndex_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CandleStickWithIndex_Request(), data);
    }
    
    public static CandleStickWithIndex_Request parseFrom(CodedInputByteBufferNano buffer) throws IOException {
      return (new CandleStickWithIndex_Request()).mergeFrom(buffer);
    }
    
    @Override
    protected int computeSerializedSize() {
      // Each branch mirrors one in writeTo, so the size matches the bytes actually written, with
      // null IndexInfo elements skipped in both.
      int size = super.computeSerializedSize();
      if(this.candleRequest != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.candleRequest);
      }
      
      if(this.indexRequest != null && this.indexRequest.length > 0) {
        for(int i = 0;i < this.indexRequest.length;i++) {
          IndexInfo element = this.indexRequest[i];
          if(element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      
      return size;
    }
    
    public CandleStickWithIndex_Request clear() {
      this.candleRequest = null;
      // Reset to the shared empty array, so the field has length 0 rather than null after clear.
      this.indexRequest = IndexInfo.emptyArray();
      // -1 marks the cached size as stale.
      this.cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(this.candleRequest != null) {
        output.writeMessage(1, this.candleRequest);
      }
      
      if(this.indexRequest != null && this.indexRequest.length > 0) {
        for(int i = 0;i < this.indexRequest.length;i++) {
          IndexInfo element = this.indexRequest[i];
          if(element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      
      super.writeTo(output);
    }
    
    @Override
    public CandleStickWithIndex_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        switch(tag) {
          case 0:
            return this;
          case 10:{
            // An existing candleRequest is reused, so repeated field-1 records merge into one
            // object.
            if(this.candleRequest == null) {
              this.candleRequest = new CandleStickRequest.CandleStick_Request();
            }
            
            input.readMessage(this.candleRequest);
            continue;
          }
          case 18:{
            // Counts the run of consecutive field-2 records. With no existing entries and a run of
            // 1, the new array has length 1, the loop body does not run, and element 0 is read
            // after the loop, leaving the following tag for the outer readTag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int length = this.indexRequest == null?0:this.indexRequest.length;
            IndexInfo[] newArray = new IndexInfo[length + arrayLength];
            if(length != 0) {
              System.arraycopy(this.indexRequest, 0, newArray, 0, length);
            }
            
            for(;length < newArray.length - 1;++length) {
              newArray[length] = new IndexInfo();
              input.readMessage(newArray[length]);
              input.readTag();
            }
            
            newArray[length] = new IndexInfo();
            input.readMessage(newArray[length]);
            this.indexRequest = newArray;
            continue;
          }
        }
        
        // Unknown tags are skipped, and a false result from an end-group tag ends this message.
        if(!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
    /**
     * Field 1 is an optional string tracked by a presence bit, and field 2 is a map with string
     * keys and string values.
     */
    public static final class IndexInfo extends MessageNano {
      private static volatile IndexInfo[] _emptyArray;
      /**
       * Bit 0 records whether indexName_ was set, and that bit decides whether field 1 is written.
       */
      private int bitField0_;
      private String indexName_;
      public Map<String, String> indexParam;
      
      public IndexInfo() {
        this.clear();
      }
      
      public static IndexInfo[] emptyArray() {
        if(_emptyArray == null) {
          synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
              _emptyArray = new IndexInfo[0];
            }
          }
        }
        
        return _emptyArray;
      }
      
      public static IndexInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IndexInfo(), data);
      }
      
      public static IndexInfo parseFrom(CodedInputByteBufferNano buffer) throws IOException {
        return (new IndexInfo()).mergeFrom(buffer);
      }
      
      public boolean hasIndexName() {
        return (this.bitField0_ & 1) != 0;
      }
      
      public String getIndexName() {
        return this.indexName_;
      }
      
      public IndexInfo setIndexName(String value) {
        // A null argument throws NullPointerException before any state changes.
        Objects.requireNonNull(value);
        this.indexName_ = value;
        this.bitField0_ |= 1;
        return this;
      }
      public IndexInfo clearIndexName() {
        this.indexName_ = "";
        // -2 clears only bit 0, so the name is no longer serialized.
        this.bitField0_ &= -2;
        return this;
      }
      
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The name is sized and written whenever the bit is set, even when the string is empty.
        if((this.bitField0_ & 1) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(1, this.indexName_);
        }
        
        if(this.indexParam != null) {
          // 9 and 9 are the protobuf string type codes for key and value, and each entry is sized
          // as its own field-2 record.
          size += InternalNano.computeMapFieldSize(this.indexParam, 2, 9, 9);
        }
        
        return size;
      }
      
      public IndexInfo clear() {
        this.bitField0_ = 0;
        this.indexName_ = "";
        this.indexParam = null;
        this.cachedSize = -1;
        return this;
      }
      
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if((this.bitField0_ & 1) != 0) {
          output.writeString(1, this.indexName_);
        }
        
        if(this.indexParam != null) {
          InternalNano.serializeMapField(output, this.indexParam, 2, 9, 9);
        }
        
        super.writeTo(output);
      }
      
      @Override
      public IndexInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The map factory is fetched once and reused for every entry merged below.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        
        while(true) {
          int tag = input.readTag();
          switch(tag) {
            case 0:
              return this;
            case 10:{
              // 10 is field 1 as a length-delimited string, and a later occurrence overwrites the
              // earlier one.
              this.indexName_ = input.readString();
              this.bitField0_ |= 1;
              continue;
            }
            case 18:{
              // The value template is null because string values need no message instance. Inside
              // each entry the key tag is 10 and the value tag is 18, and the map is created when
              // it is null.
              this.indexParam = InternalNano.mergeMapEntry(input, this.indexParam, mapFactory, 9, 9, null, 10, 18);
              continue;
            }
          }
          
          // Skips unrecognised fields and stops at an end-group tag.
          if(!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
    
  }
}
