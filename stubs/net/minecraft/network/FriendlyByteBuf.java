// Stand-in for Minecraft.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) { return value; }
        }
    }

    // An item goes as its saved compound (id, Count, tag).
    public void m_130055_(ItemStack stack) { writeTag(stack.m_41739_(new CompoundTag())); }

    public ItemStack m_130267_() { return ItemStack.m_41712_((CompoundTag) readTag()); }

    /**
     * Tags use this stub's own layout (a type byte, varint counts and lengths, UTF-8 strings), not
     * Minecraft's NBT format, so only readTag here reads them back.
     */
    private void writeTag(Object value) {
        if (value instanceof CompoundTag tag) {
            source.writeByte(10);
            m_130130_(tag.tags.size());
            tag.tags.forEach((key, element) -> {
                writeUtf(key);
                writeTag(element);
            });
        } else if (value instanceof ListTag list) {
            source.writeByte(9);
            m_130130_(list.size());
            list.forEach(this::writeTag);
        } else if (value instanceof Integer number) {
            source.writeByte(3);
            source.writeInt(number);
        } else if (value instanceof Boolean flag) {
            source.writeByte(1);
            source.writeBoolean(flag);
        } else {
            source.writeByte(8);
            writeUtf((String) value);
        }
    }

    private Object readTag() {
        switch (source.readByte()) {
            case 10 -> {
                CompoundTag tag = new CompoundTag();
                for (int n = m_130242_(); n > 0; n--) {
                    tag.tags.put(readUtf(), readTag());
                }
                return tag;
            }
            case 9 -> {
                ListTag list = new ListTag();
                for (int n = m_130242_(); n > 0; n--) {
                    list.add((Tag) readTag());
                }
                return list;
            }
            case 3 -> {
                return source.readInt();
            }
            case 1 -> {
                return source.readBoolean();
            }
            default -> {
                return readUtf();
            }
        }
    }

    private void writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
    }

    private String readUtf() {
        byte[] bytes = new byte[m_130242_()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
