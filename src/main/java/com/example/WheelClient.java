/*
 * Wires server packets into client state and draws a spinning wheel of names on the HUD. A wheel
 * packet is stored with its arrival time. Each frame, render works out spin progress from the
 * elapsed time and eases the rotation so the winner's sector ends under the top pointer.
 * Disconnecting clears the roll and the snow flag.
 */
package com.example;

import java.awt.Color;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class WheelClient implements ClientModInitializer {
    /**
     * Current wheel, or null when nothing should be drawn.
     */
    private static WheelPayload roll;
    private static long started;
    @Override public void onInitializeClient() {
        ChestHighlightClient.register();
        ClientPlayNetworking.registerGlobalReceiver(RulePayload.TYPE,(payload,context)->ServerRules.clientSnowNerfed=payload.snowNerfed());
        ClientPlayNetworking.registerGlobalReceiver(EternalFeast.State.TYPE,(payload,context)->{if(context.player()!=null)((RareEnchantments.FeastPlayer)context.player()).uniqueenchants$feast(payload.enabled());});
        // A non-positive duration or an empty name list clears the roll. Every packet resets
        // started, so timing counts from the latest one.
        ClientPlayNetworking.registerGlobalReceiver(WheelPayload.TYPE,(payload,context)->{roll=payload.duration()>0&&!payload.names().isEmpty()?payload:null;started=System.nanoTime();});
        ClientPlayConnectionEvents.DISCONNECT.register((handler,client)->{roll=null;ServerRules.clientSnowNerfed=false;});
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("uniqueenchants","wheel"),(graphics, delta)->render(graphics));
    } private static String name(int index){return roll.names().get(index).getString();}
    /**
     * Draws nothing without an active roll.
     */
    private static void render(GuiGraphicsExtractor graphics){if(roll==null)return;var font=Minecraft.getInstance().font;
        // Duration is divided by 20 to get seconds, and progress is capped at 1. Example: n=8
        // gives step=π/4, and winner 2 gives target=-π. At progress 0 the wheel sits 8π (four
        // turns) back. The cubic term shrinks that offset to 0 at progress 1.
        double seconds=(System.nanoTime()-started)/1_000_000_000.0,progress=Math.min(1,seconds/(roll.duration()/20.0)); int cx=-112,cy=0,radius=88,n=roll.names().size(); double step=Math.PI*2/n,target=-Math.PI/2-roll.winner()*step,rotation=target-8*Math.PI*Math.pow(1-progress,3);
        // Shrinks the panel to fit small screens but never enlarges it.
        float fit=Math.min(1,Math.min(graphics.guiWidth()/520f,(graphics.guiHeight()-55)/245f));
        graphics.pose().pushMatrix(); graphics.pose().translate(graphics.guiWidth()/2f,graphics.guiHeight()/2f-12); graphics.pose().scale(fit,fit); graphics.fill(-250,-119,250,119,0xC0101528); graphics.centeredText(font,"ENCHANTMENT WHEEL",0,-112,0xFFFFD56A);
        // wheel drawn as 3px horizontal strips, one fill per run of the same sector
        for(int y=-radius;y<=radius;y+=3){int edge=(int)Math.sqrt(radius*radius-y*y),start=-edge,last=-1; for(int x=-edge;x<=edge+1;x++){int seg=x>edge?-1:Math.floorMod((int)Math.floor((Math.atan2(y,x)-rotation+step/2)/step),n); if(seg!=last){if(last>=0)graphics.fill(cx+start,cy+y,cx+x,cy+y+3,color(last));start=x;last=seg;}}}
        // Each label sits 47 units out along its sector's centre angle. The label scale is
        // min(.65, 9/n), so n=20 gives .45.
        for(int i=0;i<n;i++){double angle=rotation+i*step; graphics.pose().pushMatrix();graphics.pose().translate(cx+(float)Math.cos(angle)*47,cy+(float)Math.sin(angle)*47);graphics.pose().rotate((float)angle);graphics.pose().scale(Math.min(.65f,9f/n),Math.min(.65f,9f/n));graphics.text(font,name(i),0,-4,0xFFFFFFFF);graphics.pose().popMatrix();}
        graphics.fill(cx-4,cy-98,cx+4,cy-85,0xFFFFE082); graphics.fill(cx-2,cy-85,cx+2,cy-80,0xFFFFE082);
        // Picks the sector whose centre is nearest the top. At full progress this is winner modulo
        // n.
        int selected=Math.floorMod((int)Math.round((-Math.PI/2-rotation)/step),n); graphics.centeredText(font,name(selected),cx,96,0xFFFFE082);
        // Lists 40 names per page in two columns. While spinning, pages advance with progress
        // (n=100 gives 3 pages). Afterwards the page holding the selected name is shown.
        int page=40,pages=(n+page-1)/page,shown=progress>=1?selected/page:Math.min(pages-1,(int)(progress*pages)),start=shown*page,count=Math.min(page,n-start); float list=.72f; graphics.pose().pushMatrix();graphics.pose().translate(-12,cy+cy-92);graphics.pose().scale(list,list); int rows=(count+1)/2;for(int k=0;k<count;k++){int i=start+k;graphics.text(font,name(i),(k/rows)*172,(k%rows)*11,i==selected?0xFFFFE082:0xFFEEEEEE);} if(pages>1)graphics.text(font,"Page "+(shown+1)+"/"+pages,0,rows*11+5,0xFFFFE082); graphics.pose().popMatrix();
        // Counts down 5 seconds from the packet, not from the duration.
        graphics.centeredText(font,"Hold your chosen item in your main hand • "+Math.max(0,(int)Math.ceil(5-seconds))+" s",0,109,0xFFFFFFFF); graphics.pose().popMatrix();}
    /**
     * Steps hue by the golden ratio so neighbouring sectors differ. The top byte is then forced to
     * full alpha.
     */
    private static int color(int seg){return 0xFF000000|Color.HSBtoRGB((seg*.618034f)%1,.65f,.68f)&0xFFFFFF;}
}
