// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public static class Render {
        public static class Post extends ScreenEvent {
            private final GuiGraphics graphics;
            private final int mouseX;
            private final int mouseY;

            public Post(Screen screen, GuiGraphics graphics, int mouseX, int mouseY) {
                super(screen);
                this.graphics = graphics;
                this.mouseX = mouseX;
                this.mouseY = mouseY;
            }

            public GuiGraphics getGuiGraphics() { return graphics; }

            public int getMouseX() { return mouseX; }

            public int getMouseY() { return mouseY; }
        }
    }

    public static class MouseInput extends ScreenEvent {
        private final double mouseX;
        private final double mouseY;
        private final int button;

        protected MouseInput(Screen screen, double mouseX, double mouseY, int button) {
            super(screen);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.button = button;
        }

        public double getMouseX() { return mouseX; }

        public double getMouseY() { return mouseY; }

        public int getButton() { return button; }
    }

    public static class MouseButtonPressed {
        public static class Pre extends MouseInput {
            public Pre(Screen screen, double mouseX, double mouseY, int button) {
                super(screen, mouseX, mouseY, button);
            }
        }
    }

    public static class MouseButtonReleased {
        public static class Pre extends MouseInput {
            public Pre(Screen screen, double mouseX, double mouseY, int button) {
                super(screen, mouseX, mouseY, button);
            }
        }
    }
}
